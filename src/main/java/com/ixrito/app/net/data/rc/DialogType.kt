/*
 * Lists the dialog kinds the app can be told to show. Gson maps each wire string from remote
 * config onto a constant through @SerializedName, so the JSON spelling and the constant name often
 * differ. Renaming an annotated constant leaves the wire format untouched, while changing the
 * annotation string changes which JSON value is accepted.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class DialogType {
    /**
     * The wire value drops the LIMIT_ prefix, so the JSON string DOWNLOAD becomes LIMIT_DOWNLOAD.
     * The next four limit entries follow the same pattern.
     */
    @SerializedName("DOWNLOAD")
    LIMIT_DOWNLOAD,
    @SerializedName("BOOKMARK")
    LIMIT_BOOKMARK,
    @SerializedName("GIFCOMMENT")
    LIMIT_GIFCOMMENT,
    @SerializedName("SHARE")
    LIMIT_SHARE,
    @SerializedName("CLOSEBANNER")
    LIMIT_CLOSEBANNER,
    /**
     * Unlike the other limit entries, this one keeps its full name on the wire.
     */
    @SerializedName("LIMIT_COMPLETED")
    LIMIT_COMPLETED,
    @SerializedName("dialog_login_start")
    LOGIN_START,
    @SerializedName("dialog_login_user")
    LOGIN_USER,
    @SerializedName("dialog_login_newsletter")
    LOGIN_NEWSLETTER,
    @SerializedName("dialog_onboarding_step")
    ONBOARDING_STEP,
    // The onboarding step that asks for the app theme (IntroUtil fills its radio options).
    @SerializedName("dialog_onboarding_theme")
    ONBOARDING_THEME,
    @SerializedName("dialog_review_done")
    REVIEW_DONE,
    @SerializedName("dialog_invite")
    INVITE,
    @SerializedName("dialog_preference_info")
    PREFERENCE_INFO,
    @SerializedName("dialog_preference_username")
    PREFERENCE_USERNAME,
    @SerializedName("dialog_preference_status_message")
    PREFERENCE_STATUS_MESSAGE,
    @SerializedName("dialog_preference_language")
    PREFERENCE_LANGUAGE,
    @SerializedName("dialog_admin")
    ADMIN,
    @SerializedName("dialog_report_comment")
    REPORT_COMMENT,
    @SerializedName("dialog_report_item")
    REPORT_ITEM,
    @SerializedName("dialog_verify_mail")
    VERIFY_MAIL,
    @SerializedName("dialog_ignore_user")
    IGNORE_USER,
    /**
     * The wire name says purchased while the constant is BOUGHT.
     */
    @SerializedName("dialog_purchased")
    BOUGHT,
    @SerializedName("dialog_user_avatar")
    USER_AVATAR,
    @SerializedName("dialog_user_status_message")
    USER_STATUS_MESSAE,
    @SerializedName("dialog_upload_process")
    UPLOAD_PROCESS,
    @SerializedName("dialog_upload_done")
    UPLOAD_DONE,
    @SerializedName("dialog_user_review")
    REVIEW,
    @SerializedName("dialog_not_defined")
    NOT_DEFINED,
    @SerializedName("dialog_trusted_info")
    TRUSTED_INFO,
    @SerializedName("dialog_trusted")
    TRUSTED,
    @SerializedName("dialog_not_trusted")
    NOT_TRUSTED,
    @SerializedName("dialog_not_trusted_info")
    NOT_TRUSTED_INFO,
    @SerializedName("dialog_perm_banned")
    PERM_BANNED,
    /**
     * These four use a bs_ prefix instead of dialog_.
     */
    @SerializedName("bs_gdpr_onboarding")
    GDPR_ONBOARDING,
    @SerializedName("bs_gdpr_declined")
    GDPR_DECLINED,
    @SerializedName("bs_gdpr_banner")
    GDPR_BANNER,
    @SerializedName("bs_gdpr_system")
    GDPR_SYSTEM,
    @SerializedName("dialog_tag_filter")
    TAG_FILTER,
    @SerializedName("dialog_edit_tags")
    EDIT_TAGS,
    @SerializedName("dialog_edit_tag")
    EDIT_TAG,
    @SerializedName("dialog_error_buy")
    ERROR_BUY,
    // Local dialogs of the settings screen; remote config never sends them.
    PREFERENCE_THEME,
    /**
     * With no annotation, Gson matches these by the constant name itself, so renaming them would
     * change their wire form.
     */
    PREFERENCE_DELETE_USER_CONFIRM,
    PREFERENCE_DELETE_USER_LOADING
}
