package unnamed;

/**
 * A round of the bitsliced cipher: it rewrites the words of the CipherState it was built on. The
 * two arrays stand for the block in and out; the rounds leave them unused.
 */
interface BlockTransform {
    void transformBlock(byte[] input, byte[] output);
}
