// Stand-in for androidx.slice.builders.RowBuilderDsl (androidx slice-builders-ktx, not served by a
// registry): the list row builder that the Kotlin DSL functions (SliceBuildersDsl.kt) fill.
package androidx.slice.builders;

public class RowBuilderDsl extends ListBuilder.RowBuilder {
    public RowBuilderDsl() {
    }
}
