/*
 * Base for serializable map features that carry points, a style and a score. hashCode returns the
 * id's hash stored at construction, or 0 after the no-argument constructor.
 */
package unnamed;

import java.io.Serializable;

abstract public class GeoFeature implements Serializable {
	public String id;
	public String name;
	public String description;
	public GeoPoint[] points;
	public GeoStyle style;
	public double score;

	public int hash;
	public transient MapBounds cachedBounds;

	public GeoFeature() {
	}

	public GeoFeature(String id) {
		this.id = id;
		hash = id.hashCode();
	}

	@Override
	public final int hashCode() {
		return hash;
	}

	/**
	 * Computed once from points, which must be set before the first call; later edits to points
	 * are not reflected. Being transient, it is rebuilt after deserialization.
	 */
	public final MapBounds getBounds() {
		if (cachedBounds == null) {
			cachedBounds = new MapBounds();
			for (var p : points) {
				if (p.lat < cachedBounds.south) cachedBounds.south = p.lat;
				if (p.lat > cachedBounds.north) cachedBounds.north = p.lat;
				if (p.lng < cachedBounds.west) cachedBounds.west = p.lng;
				if (p.lng > cachedBounds.east) cachedBounds.east = p.lng;
			}
		}
		return cachedBounds;
	}
}
