// Stand-in for the measurement SDK's sources of a consent setting, each stored as one code char.
package measurement;

public enum ConsentSource {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
