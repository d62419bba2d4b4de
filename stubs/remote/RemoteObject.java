// Stand-in for an object handed across the Google Mobile Ads SDK's dynamite boundary.
package remote;

public interface RemoteObject {}
