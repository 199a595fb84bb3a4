package stub.backend;

/**
 * Test access to the backend stand-in's earn paths: puts the upgrade path back after a test replaced it.
 */
public final class EarnRoutesAccess {
    private EarnRoutesAccess() {
    }

    public static void restoreUpgrade(Backend b) {
        b.route("app/userUpgradeLevel", r -> EarnRoutes.upgrade(b.state, r));
    }
}
