/*
 * Extension shortcut that converts a Firebase user into an FUser.
 */
package user.auth

import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.toFUser() = FUser.fromFirebaseUser(this)
