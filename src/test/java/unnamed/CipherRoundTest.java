/*
 * Checks the five cipher round classes as bitsliced gate networks over the int words of
 * CipherState. The words are filled with seeded random values through reflection, each round runs
 * in place on that state, and the results are compared field by field. One test proves every bit
 * position is computed on its own with the same gates; the other pins a few gate results of two
 * rounds to explicit boolean formulas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import org.junit.Test;

public class CipherRoundTest {
    /**
     * Each entry builds a round over a given state, so one test body covers all five classes.
     */
    private static final List<Function<CipherState, BlockTransform>> ROUNDS = Arrays.asList(
            BitsliceRound::new, BitsliceRound2::new, StateRound::new, StateRound2::new,
            RoundFunction::new);

    /**
     * Keeps only instance fields that are not synthetic, so static constants stay untouched. Every
     * kept field is read and written with setInt and getInt, so each must be an int.
     */
    private static List<Field> words() {
        List<Field> words = new ArrayList<>();
        for (Field f : CipherState.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) words.add(f);
        }
        return words;
    }

    /**
     * The same seed always gives an identical state, which is what lets two runs be compared word
     * by word.
     */
    private static CipherState random(long seed) throws Exception {
        Random random = new Random(seed);
        CipherState state = new CipherState();
        for (Field f : words()) f.setInt(state, random.nextInt());
        return state;
    }

    /**
     * The round writes its results back into the state it was built with; passing null and an
     * empty array means only the state words drive it.
     */
    private static CipherState run(Function<CipherState, BlockTransform> round, CipherState state) {
        round.apply(state).transformBlock(null, new byte[0]);
        return state;
    }

    /**
     * Flipping one bit of one word changes the words at that bit position alone, and every bit
     * position runs the same gates.
     */
    @Test
    public void eachBitPositionIsComputedOnItsOwn() throws Exception {
        // A fixed seed makes the flipped words, bits and states the same on every run.
        Random random = new Random(12);
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            int spread = 0;
            for (Field flipped : words()) {
                long seed = random.nextLong();
                int bit = 1 << random.nextInt(32);
                CipherState a = random(seed);
                CipherState b = random(seed);
                flipped.setInt(b, flipped.getInt(b) ^ bit);
                run(round, a);
                run(round, b);
                for (Field f : words()) {
                    int diff = f.getInt(a) ^ f.getInt(b);
                    // Any difference outside the flipped bit's position would mean bits of
                    // different positions mixed.
                    assertEquals(f.getName(), 0, diff & ~bit);
                    if (diff != 0 && !f.equals(flipped)) spread++;
                }
            }
            // Guards against a round that changes nothing: at least one word other than the
            // flipped one must differ.
            assertTrue("a flipped bit reaches other words", spread > 0);
            // Lane k of the round on random words is the round on the words of lane k alone.
            CipherState whole = run(round, random(9));
            for (int k = 0; k < 32; k++) {
                CipherState lane = random(9);
                // Each word becomes all zeros or all ones (-1) from its bit k. For example, a word
                // whose bit 3 is set becomes -1 in lane 3, so every bit of the lane state runs
                // lane k's input.
                for (Field f : words()) f.setInt(lane, (f.getInt(lane) >>> k & 1) == 0 ? 0 : -1);
                run(round, lane);
                for (Field f : words()) {
                    // Bit 0 of the lane result must equal bit k of the whole-state result.
                    assertEquals(f.getName(), f.getInt(whole) >>> k & 1, f.getInt(lane) & 1);
                }
            }
        }
    }

    /** Words that the rounds write from entry values only hold those gates' results. */
    @Test
    public void roundsComputeTheirGates() throws Exception {
        // Both states come from seed 7, so in holds exactly the entry values the round started
        // from.
        CipherState in = random(7);
        CipherState out = run(RoundFunction::new, random(7));
        assertEquals(in.reg4 ^ in.reg1 ^ in.reg2 ^ in.reg3, out.reg4);
        assertEquals((in.reg16 & ~in.reg7 & in.reg3) ^ in.reg74, out.reg46);

        out = run(StateRound::new, random(7));
        assertEquals(in.regy ^ in.regbP, out.regbP);
        assertEquals(in.regy ^ in.regbP ^ in.regz, out.regz);
        assertEquals((in.rega & ~in.regbz) ^ in.regcn, out.regcn);
    }
}
