/*
 * Defines a Gson-mapped comment record with author, text, vote and report counts, plus an optional
 * transient LiveState that setState builds from a LiveData of CommentState. Each state emission
 * becomes a compact vote-count string taken from this comment's own fields, so setState must run
 * before liveState is read. Equality covers id, creation date, the vote counts and the LiveState's
 * upVotes object.
 */
package com.ixrito.app.net.data.container

import androidx.annotation.IntRange
import androidx.lifecycle.LiveData
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import com.ixrito.core.data.db.state.model.CommentState

import logging.Logger2

import app.util.formatCompactCount
import app.util.map

import java.io.Serializable
import java.util.Date

/**
 * This is the wrapper that contains a comment.
 */
data class Comment(
	@SerializedName("id")
	var id: Int = 0,
	@SerializedName("itemId")
	var itemId: Int = 0,
	@SerializedName("created")
	var created: Date = Date(0),
	@SerializedName("userId")
	var userId: Int = 0,
	@SerializedName("username")
	var username: String = "",
	@SerializedName("userAvatarUrl")
	var userAvatarUrl: String = "",
	@SerializedName("userLevel")
	var userLevel: Level = Level.NORMAL,
	@SerializedName("text")
	var text: String = "",
	@SerializedName("upvotes")
	@IntRange(from = 0)
	var upvotes: Int = 0,
	@SerializedName("downvotes")
	@IntRange(from = 0)
	var downvotes: Int = 0,
	@SerializedName("reports")
	@IntRange(from = 0)
	var reports: Int = 0,
	@SerializedName("mediaUrl")
	var mediaUrl: String = "",
	@SerializedName("mentions")
	var mentions: Map<Int, String> = emptyMap()
) : Serializable {

	/**
	 * Transient keeps this out of Java serialization and out of Gson by default; it stays null
	 * until setState runs.
	 */
	@Transient
	var liveState: LiveState? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other?.javaClass != Comment::class.java) return false
		other as Comment
		if (id != other.id) return false
		if (created != other.created) return false
		if (upvotes != other.upvotes) return false
		if (downvotes != other.downvotes) return false
		// Compares the upVotes LiveData objects themselves, not their values; if neither comment
		// has a liveState, this check passes.
		if (liveState?.upVotes != other.liveState?.upVotes) {
			return false
		}
		return true
	}

	/**
	 * Leaves out liveState, but equal comments still hash alike because they share id, date and
	 * vote counts.
	 */
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + created.hashCode()
		result = 31 * result + upvotes
		result = 31 * result + downvotes
		return result
	}

	/**
	 * Replaces any earlier LiveState; call it before reading liveState.upVotes or downVotes.
	 */
	fun setState(stateLiveData: LiveData<CommentState?>) {
		liveState = LiveState(stateLiveData)
	}

	inner class LiveState(
		val state: LiveData<CommentState?>
	) {

		@Ignore
		val upVotes: LiveData<String> = state.map {
			Logger2.log("item[$id] up = $upvotes")
			upvotes.formatCompactCount()
		}

		@Ignore
		val  downVotes: LiveData<String> = state.map {
			Logger2.log("item[$id] down = $downvotes")
			downvotes.formatCompactCount()
		}

	}

	override fun toString(): String {
		return "Comment(id=$id, itemId=$itemId, " +
				"created=$created, userId=$userId, username=$username, userAvatarUrl=$userAvatarUrl, " +
				"userLevel=$userLevel, text=$text, upvotes=$upvotes, downvotes=$downvotes, reports=$reports, " +
				"mediaUrl=$mediaUrl, mentions=$mentions)"
	}

}
