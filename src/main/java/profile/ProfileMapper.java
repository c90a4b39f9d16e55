package profile;

/**
 * The profile mapper ProfileServiceImpl is built with (through EpClientProvider). The service
 * keeps it but calls none of its members, so it has none.
 */
public final class ProfileMapper {
}
