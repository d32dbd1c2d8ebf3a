// Stand-in for a measurement flag group; here every flag holds its default: 0.
package unnamed;

public interface StageHolder {
    default long readValue() {
        return 0;
    }
}
