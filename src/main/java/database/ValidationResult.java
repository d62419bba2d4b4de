package database;

import androidx.room.RoomOpenHelper;

/**
 * Outcome of a schema check: valid, or the expected and found descriptions of the first mismatch.
 */
public class ValidationResult extends RoomOpenHelper.ValidationResult {
    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        // When isValid is false, Room fails the open and reports expectedFoundMsg.
        super(isValid, expectedFoundMsg);
    }
}
