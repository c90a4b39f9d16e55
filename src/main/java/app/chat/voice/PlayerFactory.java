/*
 * Dagger factory that returns a new VoicePlayer on every get; SingletonHolder keeps one shared
 * factory instance.
 */
package app.chat.voice;

public final class PlayerFactory implements dagger.internal.Factory<Object> {
    @Override
    public Object get() {
        return new VoicePlayer();
    }

    public static final class SingletonHolder {
        public static final PlayerFactory instance = new PlayerFactory();
    }
}
