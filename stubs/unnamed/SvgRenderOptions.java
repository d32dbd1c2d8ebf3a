// Stand-in for AndroidSVG's RenderOptions: the viewport to render into.
package unnamed;

public final class SvgRenderOptions {
    public SvgDocument.Box viewPort;
}
