package stubserver

// Tests' read of the stand-in's subscriptions, which no route of the app's API lists.

/** "<tagId>:<userId>" of each tag subscription. */
fun StubServer.tagSubscriptions(): Set<String> = synchronized(store) { store.tagSubscriptions.toSet() }

/** "<followedUserId>:<followerUserId>" of each user subscription. */
fun StubServer.userSubscriptions(): Set<String> = synchronized(store) { store.userSubscriptions.keys.toSet() }

/** The app ratings and reviews the stand-in holds (POST users/{u}/ratings), newest first. */
fun StubServer.ratings(): List<com.google.gson.JsonObject> = synchronized(store) { store.ratings.toList() }

/** Adds an item released now (as a trusted user's upload, by seed user 1) and returns its id. */
fun StubServer.addReleasedItem(): Int = synchronized(store) {
    val item = Store.Item().apply {
        id = store.nextItem++
        userId = 1
        created = java.util.Date()
        releasedAt = created
        url = Store.placeholder(null)
    }
    store.items[item.id] = item
    item.id
}

/** How many host-config requests (GET config) the stand-in answered. */
fun StubServer.configCalls(): Int = synchronized(store) { configCalls }

/** Deletes item [id] from the stand-in, as when it is removed on the server while a user has it open. */
fun StubServer.deleteItem(id: Int) { synchronized(store) { store.items.remove(id) } }

/** Holds every answer of the stand-in server back for [millis] from now, as a slow network does. */
fun StubServer.holdAnswers(millis: Long) {
    val held = java.util.concurrent.CountDownLatch(1)
    Thread { synchronized(store) { held.countDown(); Thread.sleep(millis) } }.start()
    held.await()
}

/** The "premium" header of each user update (PATCH users/{userId}) that the stand-in received, oldest first. */
fun StubServer.updatePremiumHeaders(): List<String?> = synchronized(store) { updatePremiumHeaders.toList() }
