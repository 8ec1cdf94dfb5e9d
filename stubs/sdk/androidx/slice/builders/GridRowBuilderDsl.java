// Stand-in for androidx.slice.builders.GridRowBuilderDsl (androidx slice-builders-ktx, not served by a
// registry): the grid row builder that the Kotlin DSL functions (SliceBuildersDsl.kt) fill.
package androidx.slice.builders;

public class GridRowBuilderDsl extends GridRowBuilder {
    public GridRowBuilderDsl() {
    }
}
