package unnamed;

/** An entry of the icon picker: an icon (id: its marker shape, nameData: svg text then "title,local title") or a group header (no id, nameData: its name). */
public final class PointIcon {
    public Integer id;
    public String[] nameData;

    public PointIcon() {
    }

    /** A built-in icon shown under a title. */
    public PointIcon(int id, String title) {
        this.id = id;
        this.nameData = new String[]{null, title};
    }
}
