package com.google.firebase.installations;

/*
 * Stand-in for Firebase Installations (not served here): this build registers no installation,
 * so deleting it has nothing to remove.
 */
public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public void delete() {
    }
}
