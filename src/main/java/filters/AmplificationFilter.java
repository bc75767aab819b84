package filters;

import android.opengl.GLES20;

/**
 * Amplifies the light like an exposure change: each step of level doubles the brightness, so -2
 * gives a quarter, 0 leaves the picture as it is and 5 gives 32 times.
 */
public final class AmplificationFilter extends BaseFilter {
    private static final String AMPLIFICATION_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform float uLevel;\n"
                    + "void main() {\n"
                    + "    vec4 color = texture2D(sTexture, vTextureCoord);\n"
                    + "    gl_FragColor = vec4(color.rgb * pow(2.0, uLevel), color.a);\n"
                    + "}\n";

    /**
     * A later change of level does not reach the shader by itself; a new AmplificationUpdate has
     * to be queued.
     */
    public float level;
    public int levelLocation = -1;

    public AmplificationFilter() {
        super(VERTEX_SHADER, AMPLIFICATION_SHADER);
    }

    @Override
    protected void onSetup() {
        // The location is only known after linking. Queuing the level here gets it applied at the
        // first draw, after glUseProgram.
        levelLocation = GLES20.glGetUniformLocation(program, "uLevel");
        queueEvent(new AmplificationUpdate(levelLocation, level));
    }
}
