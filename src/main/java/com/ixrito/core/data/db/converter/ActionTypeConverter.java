/*
 * Converts DialogType values to and from nullable integers for database storage, passing null
 * through in both directions.
 */
package com.ixrito.core.data.db.converter;

import com.ixrito.app.net.data.rc.DialogType;

public final class ActionTypeConverter {
   public static final ActionTypeConverter instance = new ActionTypeConverter();

   private ActionTypeConverter() {
   }

   // Dialog types are stored by their enum ordinal.
   public static final Integer dialogTypeToInteger(DialogType type) {
      return type != null ? type.ordinal() : null;
   }

   public static final DialogType integerToDialogType(Integer value) {
      DialogType type;
      if (value == null) {
         type = null;
      } else {
         // The integer indexes values(), so reordering the enum constants remaps stored rows, and
         // a value outside the array range throws.
         type = DialogType.values()[value];
      }

      return type;
   }
}
