/*
 * Runs a list of filters as successive GL passes over one texture. setup() builds every filter's
 * program and one framebuffer for each pass but the last, so n filters use n - 1 offscreen
 * textures. draw() hands each pass the texture the previous pass wrote. release() frees the
 * programs and targets, and setup() must be called again before the next draw.
 */
package filters;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters in order. Each pass but the last draws into a texture of its own, which the
 * next pass reads; the last pass draws to the screen. setup, draw and release run on the GL
 * thread.
 */
public final class FilterChain {
    public final List<BaseFilter> filters;
    private int[] framebuffers = new int[0];
    private int[] textures = new int[0];
    private int width;
    private int height;

    public FilterChain(List<? extends BaseFilter> filters) {
        // Copied, so later changes to the caller's list do not change the chain.
        this.filters = new ArrayList<>(filters);
    }

    public void setup(int width, int height) {
        this.width = width;
        this.height = height;
        for (BaseFilter filter : filters) {
            filter.setup();
        }
        // With 3 filters there are 2 offscreen targets. With one filter there are none, and with
        // no filters max keeps the count at 0.
        int passes = Math.max(0, filters.size() - 1);
        framebuffers = new int[passes];
        textures = new int[passes];
        for (int i = 0; i < passes; i++) {
            int[] target = createFramebuffer(width, height);
            framebuffers[i] = target[0];
            textures[i] = target[1];
        }
    }

    public void draw(int texName, FloatBuffer pos, FloatBuffer uv) {
        int texture = texName;
        for (int i = 0; i < filters.size(); i++) {
            boolean last = i == filters.size() - 1;
            // Framebuffer 0 is the screen, so only the last filter draws there.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, last ? 0 : framebuffers[i]);
            GLES20.glViewport(0, 0, width, height);
            filters.get(i).draw(texture, pos, uv);
            if (!last) {
                // For example, filter 0 reads texName and writes textures[0], then filter 1 reads
                // textures[0].
                texture = textures[i];
            }
        }
    }

    public void release() {
        for (BaseFilter filter : filters) {
            filter.release();
        }
        GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        GLES20.glDeleteTextures(textures.length, textures, 0);
        // Empty arrays make a second release delete nothing.
        framebuffers = new int[0];
        textures = new int[0];
    }

    /** A framebuffer drawing into a new RGBA texture of the given size: {framebuffer, texture}. */
    public static int[] createFramebuffer(int width, int height) {
        int[] framebuffer = new int[1];
        int[] texture = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        // A null data pointer allocates the texture without filling it; the pass drawn into it
        // fills it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping keeps samples at the border from wrapping to the opposite edge.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture[0], 0);
        // Unbinding leaves the screen framebuffer and no texture bound for the caller.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new int[]{framebuffer[0], texture[0]};
    }
}
