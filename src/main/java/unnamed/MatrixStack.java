package unnamed;

import android.opengl.Matrix;

/**
 * The projection, camera and model matrices that the layers draw with, and a stack that keeps the
 * model matrix around each sprite's translate and scale.
 */
public class MatrixStack {

    private static final float[] projection = new float[16];
    private static final float[] view = new float[16];
    private static final float[] model = new float[16];
    /**
     * Holds 32 saved model matrices. A 33rd push without a pop throws
     * ArrayIndexOutOfBoundsException, and so does a pop at depth 0.
     */
    private static final float[][] stack = new float[32][16];
    /**
     * All state is static, so every layer shares one projection, one view, one model and one
     * stack.
     */
    private static int stackDepth = 0;

    public static void setOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projection, 0, left, right, bottom, top, near, far);
    }

    public static void setLookAt(float eyeX, float eyeY, float eyeZ, float centerX, float centerY,
            float centerZ, float upX, float upY, float upZ) {
        Matrix.setLookAtM(view, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    public static void resetModel() {
        Matrix.setIdentityM(model, 0);
    }

    /**
     * Sets depth 0 whatever pushes a previous pass left unpopped.
     */
    public static void resetStackDepth() {
        stackDepth = 0;
    }

    public static void pushMatrix() {
        // Copies the values, so later translate and scale calls leave the saved matrix alone.
        System.arraycopy(model, 0, stack[stackDepth++], 0, 16);
    }

    public static void popMatrix() {
        System.arraycopy(stack[--stackDepth], 0, model, 0, 16);
    }

    public static void translate(float x, float y, float z) {
        // translateM multiplies on the right, so a translate before a scale moves by unscaled
        // units.
        Matrix.translateM(model, 0, x, y, z);
    }

    public static void scale(float x, float y, float z) {
        Matrix.scaleM(model, 0, x, y, z);
    }

    /**
     * projection x view x model, as a new array.
     */
    public static float[] getMvpMatrix() {
        float[] viewModel = new float[16];
        float[] mvp = new float[16];
        // multiplyMM(a, b) applies b first, so vertices go through model, then view, then
        // projection.
        Matrix.multiplyMM(viewModel, 0, view, 0, model, 0);
        Matrix.multiplyMM(mvp, 0, projection, 0, viewModel, 0);
        return mvp;
    }

    /**
     * A pixel position (origin at the top left, y down) in the -1..1 space of the ortho
     * projection, y up: (0, 0) gives (-1, 1) and (screenWidth, screenHeight) gives (1, -1).
     */
    public static float[] toNormalizedPoint(float x, float y, int screenWidth, int screenHeight) {
        return new float[] {2.0F * x / screenWidth - 1.0F, 1.0F - 2.0F * y / screenHeight};
    }
}
