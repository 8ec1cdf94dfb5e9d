/*
 * Extension shorthand that hands FirebaseUser conversion to FUser.fromFirebaseUser.
 */
package com.ixrito.core.data.db.user.model

import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.toFUser(): FUser {
    return FUser.fromFirebaseUser(this)
}
