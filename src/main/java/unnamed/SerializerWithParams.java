/*
 * A Serializer that lists its child serializers; its type-parameter serializers default to
 * PrefsProvider.emptySerializers.
 */
package unnamed;

public interface SerializerWithParams extends Serializer {
    Serializer[] childSerializers();

    default Serializer[] typeParametersSerializers() {
        return PrefsProvider.emptySerializers;
    }
}
