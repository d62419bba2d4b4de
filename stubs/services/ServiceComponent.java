// Stand-in for Firebase Crashlytics' entry point, a component of the default Firebase app; no reports leave the process.
package services;

public final class ServiceComponent {
}
