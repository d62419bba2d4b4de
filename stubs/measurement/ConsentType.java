// Stand-in for the measurement SDK's consent types, in the order their codes are stored.
package measurement;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
