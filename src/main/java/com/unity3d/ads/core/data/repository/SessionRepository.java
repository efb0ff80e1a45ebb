package com.unity3d.ads.core.data.repository;

/**
 * What the SDK keeps for this session: the game id the app initialized it with.
 */
public class SessionRepository {
    /**
     * Volatile, so readers on other threads see the value once set; null before that.
     */
    private volatile String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
