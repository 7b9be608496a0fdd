// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager (the SDK is not served): the
// contact key of this device's registration, changed through an editor and kept on commit.
package com.salesforce.marketingcloud.registration;

public final class RegistrationManager {

    private volatile String contactKey;

    public String getContactKey() {
        return contactKey;
    }

    public Editor edit() {
        return new Editor();
    }

    public final class Editor {
        private String pendingContactKey;

        private Editor() {
        }

        public Editor setContactKey(String contactKey) {
            this.pendingContactKey = contactKey;
            return this;
        }

        public boolean commit() {
            if (pendingContactKey == null || pendingContactKey.trim().isEmpty()) {
                return false;
            }
            RegistrationManager.this.contactKey = pendingContactKey;
            return true;
        }
    }
}
