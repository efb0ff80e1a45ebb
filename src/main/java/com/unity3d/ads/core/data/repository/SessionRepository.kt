package com.unity3d.ads.core.data.repository

/**
 * What the SDK keeps for this session: the game id the app initialized it with.
 */
class SessionRepository {
    @Volatile
    var gameId: String? = null
}
