// Stand-in for androidx.slice.builders.CellBuilderDsl (androidx slice-builders-ktx, not served by a
// registry): the grid cell builder that the Kotlin DSL functions (SliceBuildersDsl.kt) fill.
package androidx.slice.builders;

public class CellBuilderDsl extends GridRowBuilder.CellBuilder {
    public CellBuilderDsl() {
    }
}
