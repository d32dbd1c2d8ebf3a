package unnamed;

/** A track card's figures: the treksDescriptionTable row and what its fixes give (times as text). */
public final class TrekInfo {
    public String name;
    public String description;
    public int length;
    public int maxSpeed;
    public int color;
    public int width = 7;
    public String startTime;
    public String endTime;
    public String duration;
    public int averageSpeed;
}
