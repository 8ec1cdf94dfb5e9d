// Stand-in for androidx.slice.builders.HeaderBuilderDsl (androidx slice-builders-ktx, not served by a
// registry): the list header builder that the Kotlin DSL functions (SliceBuildersDsl.kt) fill.
package androidx.slice.builders;

public class HeaderBuilderDsl extends ListBuilder.HeaderBuilder {
    public HeaderBuilderDsl() {
    }
}
