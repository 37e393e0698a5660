package unnamed;

/** Source of the device id and of the risk answers that go with it; DeviceIdClient is the one the app uses. */
public interface DeviceIdSource {
    Job init();

    String getDeviceId();

    void onConsentChanged(boolean consented);

    SourcePair fetchIdentity(ParamsHolder params);

    SourcePair fetchOaid(ParamsHolder params);

    SourcePair fetchExtra(ParamsHolder params);

    SourcePair fetchBackup(ParamsHolder params);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        // The interface's own body of onConsentChanged: nothing beyond what the implementation does.
        public static void onConsentChanged(DeviceIdSource source, boolean consented) {
        }
    }
}
