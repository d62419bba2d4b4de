// Stand-in for the Google Mobile Ads SDK's result that arrives later (a listenable future).
package s6;

public interface a_2 {
}
