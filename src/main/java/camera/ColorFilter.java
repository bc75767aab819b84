package camera;

import android.opengl.GLES20;

import filters.AmplificationUpdate;
import filters.BaseFilter;

/**
 * A colour effect: intensity 0 leaves the picture as it is, 1 turns it to shades of grey.
 */
public final class ColorFilter extends BaseFilter {
    /**
     * Alpha is kept. Example: intensity 0.5 gives the colour halfway to its grey.
     */
    private static final String COLOR_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform float uIntensity;\n"
                    + "void main() {\n"
                    + "    vec4 color = texture2D(sTexture, vTextureCoord);\n"
                    + "    float grey = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
                    + "    gl_FragColor = vec4(mix(color.rgb, vec3(grey), uIntensity), color.a);\n"
                    + "}\n";

    /**
     * mix is linear, so values outside 0 to 1 push past the colour or past the grey.
     */
    public float intensity;
    public int intensityLocation = -1;

    public ColorFilter() {
        super(VERTEX_SHADER, COLOR_SHADER);
    }

    @Override
    protected void onSetup() {
        // The uniform exists only once the program is built, so it is looked up here and not in
        // the constructor.
        intensityLocation = GLES20.glGetUniformLocation(program, "uIntensity");
        // Sends the intensity held now, so a value set before setup takes effect.
        queueEvent(new AmplificationUpdate(intensityLocation, intensity));
    }
}
