// Stand-in for Phenotype's hermetic file overrides (none on this machine).
package unnamed;

public final class FileOverrides {
}
