/*
 * Checks MatrixStack's static projection, view and model matrices: mapping pixel positions to the
 * orthographic space, and the order in which pushed translate and scale steps apply to a sprite
 * corner. It also checks that popping restores the earlier model. The state is static, so the test
 * resets the model and stack depth before using it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixStackTest {

    @Test
    public void pixelPositionsMapToTheOrthoSpaceWithYUp() {
        // x runs 0..width to -1..1 and y runs 0..height to 1..-1. For example, (80, 360) on
        // 320×480 gives 80 / 320 × 2 − 1 = −0.5 and 1 − 360 / 480 × 2 = −0.5.
        assertArrayEquals(new float[] {-1f, 1f}, MatrixStack.toNormalizedPoint(0, 0, 320, 480), 1e-6f);
        assertArrayEquals(new float[] {1f, -1f}, MatrixStack.toNormalizedPoint(320, 480, 320, 480), 1e-6f);
        assertArrayEquals(new float[] {-0.5f, -0.5f}, MatrixStack.toNormalizedPoint(80, 360, 320, 480), 1e-6f);
    }

    @Test
    public void spriteTransformsApplyInOrderAndPopRestoresTheModel() {
        // Near 0 and far 10 with the eye at z 10 looking at the origin, so model z values from 10
        // down to 0 fall inside the depth range.
        MatrixStack.setOrtho(-1f, 1f, -1f, 1f, 0f, 10f);
        MatrixStack.setLookAt(0f, 0f, 10f, 0f, 0f, 0f, 0f, 1f, 0f);
        MatrixStack.resetModel();
        // Both resets are needed because earlier use of the static stack would otherwise leak into
        // this test.
        MatrixStack.resetStackDepth();
        float[] plain = MatrixStack.getMvpMatrix();

        MatrixStack.pushMatrix();
        MatrixStack.translate(0.5f, 0.25f, 3f);
        MatrixStack.pushMatrix();
        MatrixStack.scale(2f, 4f, 1f);
        // The quad corner (1, -1) is scaled first, then moved: (0.5 + 2, 0.25 - 4).
        float[] corner = transform(MatrixStack.getMvpMatrix(), 1f, -1f, 0f);
        assertEquals(2.5f, corner[0], 1e-5f);
        assertEquals(-3.75f, corner[1], 1e-5f);
        // A sprite at depth 3 lies between the near and far planes.
        assertEquals(0.4f, corner[2], 1e-5f);
        MatrixStack.popMatrix();
        float[] moved = transform(MatrixStack.getMvpMatrix(), 1f, -1f, 0f);
        assertEquals(1.5f, moved[0], 1e-5f);
        assertEquals(-0.75f, moved[1], 1e-5f);
        MatrixStack.popMatrix();
        // Two pops after two pushes must give back the exact starting matrix, with zero tolerance.
        assertArrayEquals(plain, MatrixStack.getMvpMatrix(), 0f);
    }

    /**
     * Applies the matrix to the point with w = 1; under an orthographic projection w stays 1, so
     * the result needs no perspective divide.
     */
    private static float[] transform(float[] mvp, float x, float y, float z) {
        float[] out = new float[4];
        Matrix.multiplyMV(out, 0, mvp, 0, new float[] {x, y, z, 1f}, 0);
        return out;
    }
}
