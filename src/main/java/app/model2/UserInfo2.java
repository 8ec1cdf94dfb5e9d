/*
 * Holds a user's ID, email and display name, with static checks that tell whether a record is
 * usable.
 */
package app.model2;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

/** Container for user information. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UserInfo2 {
  public static final UserInfo2 EMPTY = new UserInfo2("", "", "");
  public final String userId;
  public final String email;
  public final String displayName;

  public UserInfo2(String userId, String email, String displayName) {
    this.userId = userId;
    this.email = email;
    this.displayName = displayName;
  }

  /**
   * Requires a display name and an email but not a userId; TextUtils.isEmpty treats null and
   * zero-length strings alike. EMPTY.equals compares by identity here because equals is not
   * overridden, so other instances with blank fields are rejected by the string checks.
   */
  public static boolean isValid(UserInfo2 userInfo) {
    return (userInfo != null
        && !EMPTY.equals(userInfo)
        && !TextUtils.isEmpty(userInfo.getDisplayName())
        && !TextUtils.isEmpty(userInfo.getEmail()));
  }

  /**
   * Same checks as isValid, plus a non-empty userId.
   */
  public static boolean isComplete(UserInfo2 userInfo) {
    return (userInfo != null
        && !EMPTY.equals(userInfo)
        && !TextUtils.isEmpty(userInfo.getUserId())
        && !TextUtils.isEmpty(userInfo.getDisplayName())
        && !TextUtils.isEmpty(userInfo.getEmail()));
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getEmail() {
    return email;
  }

  public String getUserId() {
    return userId;
  }
}
