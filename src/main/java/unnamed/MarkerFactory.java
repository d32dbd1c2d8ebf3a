/*
 * Builds map marker icons and marker settings from a marker type, color code, size and name. Type
 * 6 draws the name with a text view. Types 0 to 5, and any other value below 6, use named SVG
 * templates, while types above 6 read SVG files under i/ in the app's files directory. Each SVG is
 * scaled and then rendered by svg2Bitmap. createMarkerOptions and applyMarkerStyle both call
 * createMarkerBitmap, fall back to the default icon when it returns null, recycle the bitmap after
 * wrapping it, and set anchors from getAnchorOffsets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.BorderTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Stack;

public final class MarkerFactory {

    /**
     * A null name is replaced with the no_name string before it becomes the title and the text
     * drawn for type 6; the snippet is time t formatted by DateFormats.dateTime.
     */
    public static MarkerData createMarkerOptions(LatLng position, long t, int colorCode, int size, int markerType, String name, Context context) {
        String time = DateFormats.dateTime.format(new Date(t));
        if (name == null) name = context.getResources().getString(R.string.no_name);
        MarkerData markerData = new MarkerData();
        markerData.setPosition(position);
        markerData.title = name;
        markerData.snippet = time;

        Bitmap bitmap = MarkerFactory.createMarkerBitmap(colorCode, size, markerType, name, context);
        // A null bitmap comes from an SVG parse failure or a document width of -1; it falls back
        // to the factory's default icon after checkNotNullWithMessage tests that the descriptor
        // factory is set.
        if (bitmap == null) {
            IconDescriptor icon;
            try {
                IconFactoryDelegate factory = BitmapDescriptors.factory;
                Checks.checkNotNullWithMessage(factory, "IBitmapDescriptorFactory is not initialized");
                WrappedObject defaultIcon = factory.createDefault();
                icon = new IconDescriptor(defaultIcon);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            markerData.icon = icon;
        } else {
            markerData.icon = BitmapDescriptors.fromBitmap(bitmap);
            // The bitmap is recycled once fromBitmap has wrapped it, so it must not be used after
            // this line.
            bitmap.recycle();
        }

        // The array holds, in order, anchor X, anchor Y, info-window anchor X and info-window
        // anchor Y.
        float[] offset = MarkerFactory.getAnchorOffsets(markerType);
        markerData.anchorX = offset[0];
        markerData.anchorY = offset[1];
        markerData.infoWindowAnchorX = offset[2];
        markerData.infoWindowAnchorY = offset[3];
        return markerData;
    }

    public static Bitmap createMarkerBitmap(int color, int size, int markerType, String name, Context context) {
        // Types 0 to 3 ask getColors for the map variant of the palette; colors[0] replaces the
        // fill placeholder and colors[1] the stroke placeholder.
        boolean forGoogleMap = (markerType == 0 || markerType == 1 || markerType == 2 || markerType == 3);
        String[] colors = ParcelWriter.getColors(color, forGoogleMap);

        // Type 6 draws the name as text and never parses an SVG.
        if (markerType == 6)
            return createTextBitmap(color, size, context, name);
        try {
            SvgDocument svg;
            if (markerType < 6) {
                svg = SvgDocument.parse(buildSvgFromTemplate(context, markerType, colors[0], colors[1]));
            } else {
                String svgString = readSvgFile(context, markerType, colors[0], colors[1]);
                svg = SvgDocument.parse(svgString);
            }
            // For example, size 10 gives 1 + 1 = 2, which divided by 2.3 is about 0.87, and at
            // density 2 about 1.74 times the SVG size; size 0 at density 1 gives about 0.43.
            float modifier = 1 + (float) size / 10;
            modifier = modifier / 2.3f * context.getResources().getDisplayMetrics().density;
            svg.setHeight(svg.getHeight() * modifier);
            svg.setWidth(svg.getWidth() * modifier);
            return svg2Bitmap(svg);

        } catch (SvgParseException e) {
            // A parse failure returns null, so callers switch to the default icon.
            return null;
        }
    }

    /**
     * Renders the document at its own width and height rounded up into an ARGB_8888 bitmap, so a
     * 23.2 by 40.0 document gives a 24 by 40 bitmap.
     */
    public static Bitmap svg2Bitmap(SvgDocument svg) {
        long t = System.currentTimeMillis();
        float imageWidth = svg.getWidth();
        float imageHeight = svg.getHeight();
        // A width of -1 returns null before any bitmap is allocated.
        if (imageWidth == -1)
            return null;
        // Render our document onto our canvas
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(imageWidth), (int) Math.ceil(imageHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        SvgRenderOptions renderOptions = new SvgRenderOptions();
        // Without a viewport, render onto the whole canvas
        if (renderOptions.viewPort == null) {
            renderOptions.viewPort = new SvgDocument.Box(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
        }
        SvgRenderer renderer = new SvgRenderer(canvas);
        renderer.document = svg;
        SvgDocument.Root root = svg.root;
        // An empty document still returns the blank bitmap that was already allocated.
        if (root == null) {
            Log.w("SVGAndroidRenderer", String.format("Nothing to render. Document is empty."));
        } else {
            SvgDocument.Box viewBox = root.viewBox;
            AspectRatio aspectRatio = root.aspectRatio;
            // Reset the renderer state before drawing
            renderer.state = new SvgRenderer.State();
            renderer.stateStack = new Stack<>();
            renderer.updateStyle(renderer.state, SvgDocument.Style.getDefault());
            SvgRenderer.State state = renderer.state;
            state.viewPort = null;
            state.preserveSpace = false;
            // A copy of the base state is pushed before the root's preserveSpace is applied, so
            // the stacked copy keeps preserveSpace false.
            renderer.stateStack.push(new SvgRenderer.State(state));
            renderer.matrixStack = new Stack<>();
            renderer.parentStack = new Stack<>();
            Boolean preserveSpace = root.preserveSpace;
            if (preserveSpace != null) {
                renderer.state.preserveSpace = preserveSpace;
            }
            // pushState before render is paired with popState after it.
            renderer.pushState();
            SvgDocument.Box viewPort = new SvgDocument.Box(renderOptions.viewPort);
            SvgDocument.Length width = root.width;
            if (width != null) {
                // When the root sets a width or height, it replaces the matching viewport size
                // after conversion to pixels, with the current viewport size passed to toPixels.
                viewPort.width = width.toPixels(renderer, viewPort.width);
            }
            SvgDocument.Length height = root.height;
            if (height != null) {
                viewPort.height = height.toPixels(renderer, viewPort.height);
            }
            renderer.render(root, viewPort, viewBox, aspectRatio);
            renderer.popState();
        }
        // Logs the render time in milliseconds.
        Log.d("TestFragment", "onViewCreated: time = " + (System.currentTimeMillis() - t));
        return bitmap;
    }

    /**
     * Draws the text with a BorderTextView measured against the screen size, then scales the
     * result by the same size modifier that the SVG path uses, without the density factor.
     */
    public static Bitmap createTextBitmap(int colorCode, int size, Context context, String text) {
        BorderTextView textView = new BorderTextView(context, null);
        textView.setColorCode(colorCode);
        textView.setText(text);
        float modifier = 1 + (float) size / 10;
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        textView.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        // The width grows by marker_text_stroke_width, and measure runs again so that the measured
        // size, and with it the bitmap, includes the extra width.
        textView.setWidth(textView.getMeasuredWidth() + (int) context.getResources().getDimension(R.dimen.marker_text_stroke_width));
        textView.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        textView.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);
        textView.buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        textView.draw(c);

        // Size 0 keeps the drawn bitmap; size 5 gives a modifier of 1.5, so a 100 by 40 bitmap
        // becomes 150 by 60.
        return modifier == 1 ? b : Bitmap.createScaledBitmap(b, (int) (b.getWidth() * modifier), (int) (b.getHeight() * modifier), false);
    }

    /**
     * Applies the same icon and anchor steps as createMarkerOptions to an existing marker; every
     * RemoteException from the delegate is rethrown as RemoteCallException. The null-name
     * replacement runs after the bitmap is built, so it sets only the title, and no snippet is
     * set.
     */
    public static void applyMarkerStyle(TitleResult marker, int color, int size, int markerType, String name, Context context) {
        Bitmap bitmap = MarkerFactory.createMarkerBitmap(color, size, markerType, name, context);
        if (bitmap == null) {
            WrappedObject defaultIcon;
            try {
                IconFactoryDelegate factory = BitmapDescriptors.factory;
                Checks.checkNotNullWithMessage(factory, "IBitmapDescriptorFactory is not initialized");
                defaultIcon = factory.createDefault();
                Checks.checkNotNull(defaultIcon);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            try {
                marker.delegate.updateIcon(defaultIcon);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        } else {
            marker.setIcon(BitmapDescriptors.fromBitmap(bitmap));
            bitmap.recycle();
        }
        if (name == null) name = context.getString(R.string.no_name);
        try {
            marker.delegate.updateTitle(name);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }

        float[] offsets = MarkerFactory.getAnchorOffsets(markerType);
        try {
            marker.delegate.updateAnchor(offsets[0], offsets[1]);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        try {
            marker.delegate.updateInfoWindowAnchor(offsets[2], offsets[3]);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Fits the SVG inside maxWidth by maxHeight while keeping its aspect ratio, using color code
     * 0; type 6 draws text at size 0 and ignores both bounds.
     */
    public static Bitmap createScaledMarkerBitmap(int maxWidth, int maxHeight, int markerType, String name, Context context) {
        boolean forGoogleMap = (markerType == 0 || markerType == 1 || markerType == 2 || markerType == 3);
        String[] colors = ParcelWriter.getColors(0, forGoogleMap);

        if (markerType == 6)
            return createTextBitmap(0, 0, context, name);
        try {
            SvgDocument svg;
            if (markerType < 6) {
                svg = SvgDocument.parse(buildSvgFromTemplate(context, markerType, colors[0], colors[1]));
            } else {
                String svgString = readSvgFile(context, markerType, colors[0], colors[1]);
                svg = SvgDocument.parse(svgString);
            }

            float modifier;
            // For example, a 50 by 100 SVG in a 200 by 200 box has ratio 0.5, which is not above
            // 1, so the modifier is 200 / 100 = 2 and the result is 100 by 200.
            if ((svg.getWidth() / svg.getHeight() > (float) maxWidth / maxHeight))
                modifier = (float) maxWidth / svg.getWidth();
            else
                modifier = (float) maxHeight / svg.getHeight();
            Log.d("TAG", "createMarkerBitmap: w " + maxWidth + " h " + maxHeight);

            svg.setHeight(svg.getHeight() * modifier);
            svg.setWidth(svg.getWidth() * modifier);
            return svg2Bitmap(svg);

        } catch (SvgParseException e) {
            return null;
        }
    }

    /**
     * Offsets are fractions of icon width and height: type 3 anchors at the bottom slightly right
     * of centre with its info window near the top left, type 1 anchors at bottom centre, and every
     * other type anchors at the centre.
     */
    public static float[] getAnchorOffsets(int markerType) {
        if (markerType == 3) return new float[]{0.576f, 1f, 0.25f, 0.05f};
        else if (markerType == 1) return new float[]{0.5f, 1f, 0.5f, 0.5f};
        else return new float[]{0.5f, 0.5f, 0.5f, 0.5f};
    }

    /**
     * Reads i/<type>.svg line by line, replacing the quoted "#F00" with color and the quoted
     * "#FFF" with strokeColor; a missing or unreadable file falls back to the type 0 rectangle
     * template with the same colors.
     */
    public static String readSvgFile(Context context, int i, String color, String strokeColor) {
        File file = new File(context.getFilesDir() + "/i/" + i + ".svg");
        String str;
        if (file.exists()) {
            StringBuilder svgString = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                // A null color copies the file unchanged.
                if (color != null) {
                    while ((line = reader.readLine()) != null) {
                        String s = line.replaceAll("\"#F00\"", "\"" + color + "\"");
                        String s2 = s.replaceAll("\"#FFF\"", "\"" + strokeColor + "\"");
                        svgString.append(s2).append('\n');
                    }
                } else {
                    while ((line = reader.readLine()) != null) {
                        svgString.append(line).append('\n');
                    }
                }

                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return buildSvgFromTemplate(context, 0, color, strokeColor);
            }
            str = svgString.toString();
        } else {
            str = buildSvgFromTemplate(context, 0, color, strokeColor);
        }
        return str;
    }

    /**
     * Maps the type to a template name; types 0 to 2 and unknown types pass "#000" as strokeP and
     * types 3 to 5 pass "#FFF", while color and strokeColor go to loadTemplate unchanged.
     */
    public static String buildSvgFromTemplate(Context context, int markerType, String color, String strokeColor) {
        String templateName;
        String strokeP = "\"#FFF\"";
        switch (markerType) {
            case 0:
                templateName = "rectangle";
                strokeP = "\"#000\"";
                break;
            case 1:
                templateName = "triangle";
                strokeP = "\"#000\"";
                break;
            case 2:
                templateName = "circle";
                strokeP = "\"#000\"";
                break;
            case 3:
                templateName = "fish";
                break;
            case 4:
                templateName = "car";
                break;
            case 5:
                templateName = "mushroom";
                break;
            default:
                templateName = "rectangle";
                strokeP = "\"#000\"";
        }
        return ParcelWriter.loadTemplate(context, templateName, color, strokeColor, strokeP);
    }
}
