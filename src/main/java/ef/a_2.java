package ef;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;

import java.util.List;

/** osmdroid's BoundingBox under the short name the shape code calls: c makes the box around points. */
public final class a_2 {

    private a_2() {
    }

    public static BoundingBox c(List<? extends IGeoPoint> points) {
        return BoundingBox.fromGeoPoints(points);
    }
}
