/*
 * Implements BaseRepository by passing each call straight through: the review request goes to
 * UserService, and the admin user, comment and item requests go to AdminService. Each method
 * suspends until its service call finishes and returns that result unchanged. No state is kept
 * between calls.
 */
package com.ixrito.core.data.repository.base

import com.ixrito.core.data.network.admin.AdminService
import com.ixrito.core.data.network.admin.model.AdminRequestComment
import com.ixrito.core.data.network.admin.model.AdminRequestItem
import com.ixrito.core.data.network.admin.model.AdminRequestUser
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.network.user.model.ReviewRequest

internal class BaseRepositoryImpl(
   private val adminService: AdminService,
   private val userService: UserService
) : BaseRepository {

   // UserService

   override suspend fun usersReview(
      request: ReviewRequest,
      userId: Int,
      enabled: Boolean
   ) = userService.usersReview(request, userId, enabled)

   // AdminService

   override suspend fun adminUser(
      userId: Int,
      user: AdminRequestUser
   ) = adminService.user(userId, user)

   /**
    * The admin methods keep userId as the first argument, in the same order the service expects.
    */
   override suspend fun adminComment(
      userId: Int,
      comment: AdminRequestComment
   ) = adminService.comment(userId, comment)

   override suspend fun adminItem(
      userId: Int,
      item: AdminRequestItem
   ) = adminService.item(userId, item)
}
