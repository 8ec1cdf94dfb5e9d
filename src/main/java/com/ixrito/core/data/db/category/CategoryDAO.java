/*
 * A Room DAO interface for Category rows, mostly filtered by a type string. Its Continuation
 * methods are Kotlin suspend functions for inserting, clearing and counting. It also offers a
 * paging source, a flow of the category list, and a flow of one category looked up by id.
 * DefaultImpls carries static bridges that fill in the default type argument.
 */
package com.ixrito.core.data.db.category;

import androidx.paging.PagingSource;
import androidx.room.Dao;

import com.ixrito.app.net.data.container.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public abstract interface CategoryDAO {
    PagingSource<Integer, Category> getCategoriesPaged(String type);

    Object insert(Category category, Continuation<? super Unit> continuation);

    Object insertAll(List<Category> tags, Continuation<? super Unit> continuation);

    Object clear(String type, Continuation<? super Unit> continuation);

    Object count(String type, Continuation<? super Integer> continuation);

    Flow<List<Category>> observeCategories(String type);

    Flow<Category> categoryAsync(int id);

    // Default-argument bridges: bit 0 of the mask means the type was left out and "CAROUSEL" is used.
    abstract class DefaultImpls {
        /**
         * A non-null superCall is always rejected. Otherwise mask 1 with any type calls
         * clear("CAROUSEL"), and mask 0 passes the given type through.
         */
        public static Object clear$default(CategoryDAO dao, String type, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clear");
            }
            return dao.clear((mask & 1) != 0 ? "CAROUSEL" : type, continuation);
        }

        /**
         * Same rule: count$default(dao, null, c, 1, null) counts the "CAROUSEL" type.
         */
        public static Object count$default(CategoryDAO dao, String type, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: count");
            }
            return dao.count((mask & 1) != 0 ? "CAROUSEL" : type, continuation);
        }

        /**
         * Only bit 0 is tested, so other mask bits leave the given type in use.
         */
        public static PagingSource getCategoriesPaged$default(CategoryDAO dao, String type, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCategoriesPaged");
            }
            return dao.getCategoriesPaged((mask & 1) != 0 ? "CAROUSEL" : type);
        }
    }
}
