// Stand-in for androidx.slice.builders.GridRowBuilder (androidx slice, not served by a registry): a
// row of cells with images.
package androidx.slice.builders;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

public class GridRowBuilder {
    private final List<CellBuilder> cells = new ArrayList<>();
    private SliceAction primaryAction;

    public GridRowBuilder() {
    }

    public SliceAction getPrimaryAction() {
        return primaryAction;
    }

    public void setPrimaryAction(SliceAction action) {
        this.primaryAction = action;
    }

    public GridRowBuilder addCell(CellBuilder builder) {
        cells.add(builder);
        return this;
    }

    public static class CellBuilder {
        private final List<IconCompat> images = new ArrayList<>();

        public CellBuilder() {
        }

        /**
         * Ignores imageMode, which androidx keeps to size the cell's image.
         */
        public CellBuilder addImage(IconCompat image, int imageMode) {
            images.add(image);
            return this;
        }
    }
}
