package com.ixrito.core.data.repository.detail;

import androidx.lifecycle.LiveData;

import com.ixrito.app.core.rc.model.DialogType;
import com.ixrito.app.net.data.container.Item;
import com.ixrito.app.util.UserUtil;
import com.ixrito.core.data.db.log.model.LogAction;
import com.ixrito.core.data.db.state.model.Report;
import com.ixrito.core.data.db.user.model.IgnoreUser;
import com.ixrito.core.data.network.item.model.CommentRequest;
import com.ixrito.core.data.network.report.model.ReportRequest;
import com.ixrito.core.data.network.user.model.BookmarkRequest;
import com.ixrito.core.data.network.user.model.UserActionsRequest;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.MultipartBody;

/**
 * Every method taking a trailing Continuation is a suspend call. It returns either its result or
 * the coroutine suspension marker, so callers cannot cast the raw return directly.
 */
public interface DetailRepository {
    Object searchUsers(String query, Continuation continuation);

    Object commentsCreateAsync(int itemId, CommentRequest commentRequest, boolean handleError, Continuation continuation);

    Object commentsUploadAsync(int itemId, MultipartBody.Part part, CommentRequest commentRequest, Continuation continuation);

    Object fetchItemByKey(String key, Continuation continuation);

    Object fetchUserByName(String name, Continuation continuation);

    Object getDialogAction(DialogType dialogType, Continuation continuation);

    Object ignoreUser(IgnoreUser ignoreUser, Continuation continuation);

    Object logAction(LogAction logAction, Continuation continuation);

    LiveData observeDialogs();

    LiveData observeState();

    Object refreshDetail(Continuation continuation);

    Object reportAsync(ReportRequest reportRequest, boolean handleError, Continuation continuation);

    Object reverseAction(DialogType dialogType, int count, Continuation continuation);

    /**
     * The block is a two-argument function, and it runs through the same suspending call path as
     * the other members.
     */
    Object runTransaction(Function2 block, Continuation continuation);

    Object saveReport(Report report, Continuation continuation);

    Object updateFilters(Pair pair, Boolean firstValue, Boolean secondValue, Continuation continuation);

    Object usersActionsAsync(UserActionsRequest userActionsRequest, int userId, boolean handleError, Continuation continuation);

    Object usersBookmarksCreateAsync(int userId, BookmarkRequest bookmarkRequest, boolean handleError, Continuation continuation);

    Object usersBookmarksDeleteAsync(int userId, int itemId, Continuation continuation);

    Object itemAsync(int itemId, Continuation continuation);

    Object changeItemState(Item item, Boolean firstState, Boolean secondState, Boolean thirdState, Boolean fourthState, Continuation continuation);

    Object clearCache(Continuation continuation);

    /**
     * These static helpers fill in omitted arguments. Bit n of mask is set when the n-th parameter
     * after the receiver, counting from 0, was left out.
     */
    abstract class DefaultImpls {
        public static Object commentsCreateAsync$default(DetailRepository detailRepository, int itemId, CommentRequest commentRequest, boolean handleError, Continuation continuation, int mask, Object marker) {
            // A non-null marker means a super call with default arguments; every helper here
            // rejects that case the same way.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: commentsCreateAsync");
            }
            // Bit 4 marks handleError as omitted, and it then becomes true. For example, mask 4
            // with handleError false still passes true.
            return detailRepository.commentsCreateAsync(itemId, commentRequest, (mask & 4) != 0 ? true : handleError, continuation);
        }

        public static Object reportAsync$default(DetailRepository detailRepository, ReportRequest reportRequest, boolean handleError, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportAsync");
            }
            // Here handleError is the second parameter, so its bit is 2, not 4.
            return detailRepository.reportAsync(reportRequest, (mask & 2) != 0 ? true : handleError, continuation);
        }

        public static Object reverseAction$default(DetailRepository detailRepository, DialogType dialogType, int count, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reverseAction");
            }
            // An omitted count becomes 1, so one call reverses one action unless a count is given.
            return detailRepository.reverseAction(dialogType, (mask & 2) != 0 ? 1 : count, continuation);
        }

        public static Object usersActionsAsync$default(DetailRepository detailRepository, UserActionsRequest userActionsRequest, int userId, boolean handleError, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: usersActionsAsync");
            }
            // An omitted userId is read from UserUtil.Companion.getBillingErrorLiveData() on each
            // call, not fixed once. An omitted handleError becomes true.
            return detailRepository.usersActionsAsync(userActionsRequest, (mask & 2) != 0 ? UserUtil.Companion.getBillingErrorLiveData() : userId, (mask & 4) != 0 ? true : handleError, continuation);
        }

        public static Object usersBookmarksCreateAsync$default(DetailRepository detailRepository, int userId, BookmarkRequest bookmarkRequest, boolean handleError, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: usersBookmarksCreateAsync");
            }
            // userId is the first parameter here, so its bit is 1. handleError keeps bit 4 because
            // bookmarkRequest takes bit 2.
            return detailRepository.usersBookmarksCreateAsync((mask & 1) != 0 ? UserUtil.Companion.getBillingErrorLiveData() : userId, bookmarkRequest, (mask & 4) != 0 ? true : handleError, continuation);
        }

        public static Object usersBookmarksDeleteAsync$default(DetailRepository detailRepository, int userId, int itemId, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: usersBookmarksDeleteAsync");
            }
            // Only userId can be omitted; itemId must always be given.
            return detailRepository.usersBookmarksDeleteAsync((mask & 1) != 0 ? UserUtil.Companion.getBillingErrorLiveData() : userId, itemId, continuation);
        }

        public static Object changeItemState$default(DetailRepository detailRepository, Item item, Boolean firstState, Boolean secondState, Boolean thirdState, Boolean fourthState, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeItemState");
            }
            // Each omitted state is passed as null, not false, so null and false reach the
            // implementation as different values. For example, mask 6 nulls the first and second
            // states.
            return detailRepository.changeItemState(item, (mask & 2) != 0 ? null : firstState, (mask & 4) != 0 ? null : secondState, (mask & 8) != 0 ? null : thirdState, (mask & 16) != 0 ? null : fourthState, continuation);
        }
    }
}
