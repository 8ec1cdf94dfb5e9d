/*
 * Static converters between Date and epoch milliseconds, and between a list and a JSON string;
 * each maps a null input to a null output except jsonToList, which returns an empty list instead.
 */
package com.ixrito.core.data.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util.JsonExtensionsKtKt;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DateConverter {
   public static final DateConverter INSTANCE = new DateConverter();

   private DateConverter() {
   }

   public static final Long dateToLong(Date date) {
      Long time;
      if (date != null) {
         time = date.getTime();
      } else {
         time = null;
      }

      return time;
   }

   // Falls back to an empty list when the input is null or parses to null.
   public static final List jsonToList(String json) {
      if (json != null) {
         // The TypeToken carries the generic element type that Gson needs, which a plain
         // List.class would lose to erasure.
         Type type = (new TypeToken<List<? extends String>>() {
         }).getType();
         List list = (List) new Gson().fromJson(json, type);
         if (list != null) {
            return list;
         }
      }

      return CollectionsKt.emptyList();
   }

   public static final String listToJson(List list) {
      String json;
      if (list != null) {
         json = JsonExtensionsKtKt.toJson2(list);
      } else {
         json = null;
      }

      return json;
   }

   public static final Date longToDate(Long time) {
      Date date;
      if (time == null) {
         date = null;
      } else {
         // Milliseconds since the epoch, the same unit dateToLong writes, so a round trip keeps
         // the instant.
         date = new Date(time);
      }

      return date;
   }
}
