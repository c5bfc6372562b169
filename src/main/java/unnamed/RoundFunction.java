/*
 * Rewrites the numbered registers of a shared CipherState in place, using one fixed straight-line
 * run of XOR, AND, OR and AND-NOT steps. The run has no branches or loops. Many steps read
 * registers that earlier steps have just written, so the order of the statements defines the
 * result. Every operator is bitwise, so each bit position of the registers is computed on its own
 * by the same Boolean formula. Some registers take in a result with ^= and keep it, while others
 * are overwritten again and again as scratch values between those updates.
 */
package unnamed;

/**
 * 状態レジスタ群に対してブール演算の列をまとめて適用する。
 * 引数のバイト配列は参照しない。
 */
final class RoundFunction implements BlockTransform {

    /**
     * The transform keeps this reference and writes its results back into it, never into a copy.
     * Every other holder of the same CipherState sees the changes as soon as transformBlock returns.
     */
    final CipherState state;

    /**
     * The argument is stored as given. A null state is not rejected here and only fails on the
     * first field access in transformBlock.
     */
    RoundFunction(CipherState cipherState) {
        // Several RoundFunction objects built over one CipherState all act on the same registers,
        // so their transformBlock calls compound on each other.
        state = cipherState;
    }

    /** {@inheritDoc} */
    @Override
    public void transformBlock(byte[] input, byte[] output) {
        // The first two steps leave reg1 holding reg1 ^ reg2 ^ reg3, and reg4 then takes in that
        // combined value; e.g. reg1 = 0b1100, reg2 = 0b1010, reg3 = 0b0110 gives a new reg1 of
        // 0b0000, which leaves reg4 unchanged.
        state.reg1 ^= state.reg2;
        state.reg1 ^= state.reg3;
        state.reg4 ^= state.reg1;
        // reg5 becomes (reg5 & reg3) ^ reg6 using the incoming reg6, which must happen before reg6
        // is overwritten with reg7 ^ reg8; swapping the two steps would feed reg7 ^ reg8 into reg5
        // instead.
        state.reg5 &= state.reg3;
        state.reg5 ^= state.reg6;
        // From here reg6 is scratch holding reg7 ^ reg8, and reg1 is rebuilt from it as reg7 ^
        // reg8 ^ reg9; the value reg1 had after the opening steps now survives only inside reg4.
        state.reg6 = state.reg7 ^ state.reg8;
        state.reg1 = state.reg6 ^ state.reg9;
        // OR followed by XOR with the same operand clears the shared bits, so reg2 ends up as reg9
        // & ~reg6; e.g. reg9 = 0b1100, reg6 = 0b1010 gives 0b1110 ^ 0b1010 = 0b0100.
        state.reg2 = state.reg9 | state.reg6;
        state.reg2 ^= state.reg6;
        state.reg10 ^= state.reg2;
        // reg2 is recomputed from the same OR rather than reused, because the previous value has
        // already been reduced and folded into reg10; this time the OR is masked by ~reg11 and
        // XORed with reg12 before reg13 takes it in.
        state.reg2 = state.reg9 | state.reg6;
        state.reg2 &= ~state.reg11;
        state.reg2 ^= state.reg12;
        state.reg13 ^= state.reg2;
        // reg2 builds a nested expression, each step wrapping the last: (reg7 & ~reg9) ^ reg8,
        // then OR reg11, XOR reg14, OR reg15, and finally XOR with the reg10 updated above.
        state.reg2 = state.reg7 & ~state.reg9;
        state.reg2 ^= state.reg8;
        state.reg2 = state.reg11 | state.reg2;
        state.reg2 ^= state.reg14;
        state.reg2 = state.reg15 | state.reg2;
        state.reg2 ^= state.reg10;
        // reg10 is reused as scratch only after its accumulated value was consumed by the XOR into
        // reg2 on the step before; moving this assignment earlier would change reg2.
        state.reg10 = state.reg7 ^ state.reg16;
        state.reg10 &= state.reg3;
        // reg17 is read here with the value it held on entry; it is overwritten with reg8 & reg7 a
        // few steps later, so this read must stay ahead of that assignment.
        state.reg10 ^= state.reg17;
        state.reg10 = state.reg11 & ~state.reg10;
        state.reg10 ^= state.reg5;
        // The new reg10 passes into reg18 and reg18 into reg19; afterwards reg18 and reg10 are
        // replaced by reg19 & ~reg20 and reg20 | reg19, both computed from the updated reg19.
        state.reg18 ^= state.reg10;
        state.reg19 ^= state.reg18;
        state.reg18 = state.reg19 & ~state.reg20;
        state.reg10 = state.reg20 | state.reg19;
        state.reg17 = state.reg8 & state.reg7;
        // reg14 is overwritten only after its incoming value was read while building reg2; it
        // becomes ((reg17 & reg11) ^ reg21) & ~reg15, with reg21 still holding its entry value.
        state.reg14 = state.reg17 & state.reg11;
        state.reg14 ^= state.reg21;
        state.reg14 &= ~state.reg15;
        // reg22 takes in reg17 and passes the sum into reg23, which is then widened by OR with
        // reg15; after that reg22 is free to be rebuilt from reg17, reg9, reg6, reg11 and reg1.
        state.reg22 ^= state.reg17;
        state.reg23 ^= state.reg22;
        state.reg23 = state.reg15 | state.reg23;
        state.reg22 = state.reg17 & ~state.reg9;
        state.reg22 ^= state.reg6;
        state.reg22 = state.reg11 | state.reg22;
        state.reg22 ^= state.reg1;
        // reg24 takes in reg22, is ORed with reg25 and XORed with the entry reg26, and the result
        // is folded into reg27; only then are reg24 and reg26 overwritten with reg20 & ~reg27 and
        // reg19 & ~reg27.
        state.reg24 ^= state.reg22;
        state.reg24 = state.reg24 | state.reg25;
        state.reg24 ^= state.reg26;
        state.reg27 ^= state.reg24;
        state.reg24 = state.reg20 & ~state.reg27;
        state.reg26 = state.reg19 & ~state.reg27;
        state.reg22 = state.reg9 | state.reg17;
        // The incoming reg28 is consumed here, before the next step replaces it.
        state.reg22 ^= state.reg28;
        // (reg17 & ~reg9) ^ reg17 keeps only the bits set in both, so reg28 becomes reg17 & reg9;
        // e.g. reg17 = 0b1100, reg9 = 0b1010 gives 0b0100 ^ 0b1100 = 0b1000.
        state.reg28 = state.reg17 & ~state.reg9;
        state.reg28 ^= state.reg17;
        // reg6 becomes (reg28 & ~reg11) ^ reg29 using the entry reg29, and its chain through reg14
        // (XOR reg6, OR reg25, XOR reg2) ends folded into reg30.
        state.reg6 = state.reg28 & ~state.reg11;
        state.reg6 ^= state.reg29;
        state.reg14 ^= state.reg6;
        state.reg14 = state.reg14 | state.reg25;
        state.reg14 ^= state.reg2;
        state.reg30 ^= state.reg14;
        // The steps from here through the reg43 and reg41 updates combine the updated reg30 with
        // reg31, reg32 and reg34, and each scratch register is set from these before it is used
        // further below.
        state.reg14 = state.reg31 & state.reg30;
        // The earlier reg2 was consumed by the XOR into reg14, so reg2 can be reused as ((reg31 &
        // ~reg30) & reg32) ^ reg30.
        state.reg2 = state.reg31 & ~state.reg30;
        state.reg2 &= state.reg32;
        state.reg2 ^= state.reg30;
        state.reg33 ^= state.reg30;
        // After the AND with reg31, reg6 holds the same bits as reg29, namely reg30 & ~reg34 &
        // reg31; reg29 keeps that value while reg6 goes on to absorb reg30, feed reg35, and be
        // masked again.
        state.reg6 = state.reg30 & ~state.reg34;
        state.reg29 = state.reg31 & state.reg6;
        state.reg6 &= state.reg31;
        state.reg6 ^= state.reg30;
        state.reg35 ^= state.reg6;
        state.reg6 &= ~state.reg32;
        state.reg6 ^= state.reg30;
        // reg21 takes reg34 & ~reg30, and reg12 becomes (reg31 & reg21) ^ reg21, which equals
        // reg21 & ~reg31, before the ~reg32 mask; reg21 itself is then narrowed by reg31, taken
        // under reg32 & ~x and combined with reg33.
        state.reg21 = state.reg34 & ~state.reg30;
        state.reg12 = state.reg31 & state.reg21;
        state.reg12 ^= state.reg21;
        state.reg12 &= ~state.reg32;
        state.reg21 &= state.reg31;
        state.reg21 = state.reg32 & ~state.reg21;
        // reg33 still carries the XOR with reg30 from a few steps back; it is read here before
        // being overwritten with reg34 | reg30.
        state.reg21 ^= state.reg33;
        state.reg33 = state.reg34 | state.reg30;
        state.reg36 = state.reg31 & ~state.reg33;
        state.reg14 ^= state.reg33;
        state.reg14 = state.reg32 & ~state.reg14;
        // With reg33 equal to reg34 | reg30, reg33 & ~reg30 reduces to reg34 & ~reg30; e.g. reg34
        // = 0b1100, reg30 = 0b1010 gives reg33 = 0b1110 and reg37 = 0b0100.
        state.reg37 = state.reg33 & ~state.reg30;
        state.reg37 = state.reg31 & ~state.reg37;
        state.reg37 ^= state.reg33;
        state.reg33 = state.reg34 & state.reg30;
        state.reg38 = state.reg33 ^ state.reg31;
        state.reg38 = state.reg32 | state.reg38;
        state.reg39 = state.reg30 & ~state.reg33;
        // reg41 must be taken from reg40 before the next step widens reg40 with OR reg32, so reg41
        // is reg31 & ~reg39 & reg32.
        state.reg40 = state.reg31 & ~state.reg39;
        state.reg41 = state.reg40 & state.reg32;
        state.reg40 = state.reg32 | state.reg40;
        // This step and the reg43 update below both read reg42 as it was on entry, so they have to
        // stay ahead of the assignment reg42 = reg34 ^ reg30.
        state.reg40 ^= state.reg42;
        state.reg39 = state.reg31 & ~state.reg39;
        state.reg39 ^= state.reg33;
        state.reg38 ^= state.reg39;
        // reg43 starts from its entry value, takes in reg34 & reg30, is masked with reg32 and then
        // combined with the entry reg42.
        state.reg43 ^= state.reg33;
        state.reg43 &= state.reg32;
        state.reg43 ^= state.reg42;
        // The new reg42 = reg34 ^ reg30 serves twice: reg44 = (reg31 & ~reg42) ^ reg33 completes
        // reg14, and reg42 with reg31 mixed in completes reg41.
        state.reg42 = state.reg34 ^ state.reg30;
        state.reg44 = state.reg31 & ~state.reg42;
        state.reg44 ^= state.reg33;
        state.reg14 ^= state.reg44;
        state.reg42 ^= state.reg31;
        state.reg41 ^= state.reg42;
        // reg45 starts from its entry value and combines reg28 (reg17 & reg9), reg15, the entry
        // reg46, ~reg25 and the reg13 set near the top; the result is folded into reg47.
        state.reg45 ^= state.reg28;
        state.reg45 = state.reg15 | state.reg45;
        state.reg45 ^= state.reg46;
        state.reg45 &= ~state.reg25;
        state.reg45 ^= state.reg13;
        state.reg47 ^= state.reg45;
        // reg17 still holds reg8 & reg7, so reg8 & ~reg17 equals reg8 & ~reg7; e.g. reg8 = 0b1100,
        // reg7 = 0b1010 gives reg17 = 0b1000 and 0b1100 & 0b0111 = 0b0100.
        state.reg17 = state.reg8 & ~state.reg17;
        state.reg17 = state.reg9 | state.reg17;
        // The entry reg48 is read here before being replaced; reg17 then feeds two paths: (reg11 &
        // ~reg17) ^ reg1 goes into reg49, while reg17 & ~reg11 joins reg22 and reg23, which end
        // folded into reg50.
        state.reg17 ^= state.reg48;
        state.reg48 = state.reg11 & ~state.reg17;
        state.reg48 ^= state.reg1;
        state.reg49 ^= state.reg48;
        state.reg17 &= ~state.reg11;
        state.reg17 ^= state.reg22;
        state.reg23 ^= state.reg17;
        state.reg23 &= ~state.reg25;
        state.reg23 ^= state.reg49;
        state.reg50 ^= state.reg23;
        // Several registers receive the same AND combinations of the new reg50 and reg51 (reg23
        // and reg13 take reg50 & ~reg51; reg49, reg48 and reg45 take reg50 & reg51), and each copy
        // is changed in its own way later; reg17 and reg22 both start as reg49 & ~reg52.
        state.reg23 = state.reg50 & ~state.reg51;
        state.reg49 = state.reg50 & state.reg51;
        state.reg17 = state.reg49 & ~state.reg52;
        state.reg22 = state.reg49 & ~state.reg52;
        state.reg48 = state.reg50 & state.reg51;
        // (reg50 & ~reg51) ^ reg51 equals reg50 | reg51; e.g. reg50 = 0b1100, reg51 = 0b1010 gives
        // 0b0100 ^ 0b1010 = 0b1110.
        state.reg1 = state.reg50 & ~state.reg51;
        state.reg1 ^= state.reg51;
        state.reg45 = state.reg50 & state.reg51;
        state.reg13 = state.reg50 & ~state.reg51;
        // reg46 is overwritten only after its entry value was used for reg45; the new reg53 &
        // ~reg7 passes into reg54 here and into reg68 further down.
        state.reg46 = state.reg53 & ~state.reg7;
        state.reg54 ^= state.reg46;
        state.reg54 &= ~state.reg11;
        // reg5 is read with the (reg5 & reg3) ^ reg6 value set at the top; it is replaced with
        // reg58 & reg56 further down, after this last use.
        state.reg54 ^= state.reg5;
        state.reg55 ^= state.reg54;
        // Many of the following steps split on the updated reg56 together with reg58 and reg59;
        // values computed from reg30 above, such as reg29, reg37 and reg12, are ORed with reg56
        // here and finished later against reg109.
        state.reg56 ^= state.reg55;
        state.reg29 = state.reg56 | state.reg29;
        state.reg29 ^= state.reg2;
        state.reg37 = state.reg56 | state.reg37;
        state.reg37 ^= state.reg39;
        state.reg12 = state.reg56 | state.reg12;
        state.reg12 ^= state.reg38;
        state.reg57 ^= state.reg56;
        // reg38 is reused only after it was consumed by reg12 on the step before; (reg58 | reg56)
        // & ~reg56 then reduces reg39 to reg58 & ~reg56, e.g. reg58 = 0b1100, reg56 = 0b1010 gives
        // 0b1110 & 0b0101 = 0b0100.
        state.reg38 = state.reg58 | state.reg56;
        state.reg39 = state.reg38 & ~state.reg56;
        state.reg2 = state.reg59 & ~state.reg39;
        state.reg2 ^= state.reg58;
        // reg55 and reg54 were consumed at the start of this run, so both can be reset: reg55 =
        // (reg59 & ~reg38) ^ reg38, which is reg59 | reg38, and reg54 = reg59 & ~reg38.
        state.reg55 = state.reg59 & ~state.reg38;
        state.reg55 ^= state.reg38;
        state.reg54 = state.reg59 & ~state.reg38;
        state.reg5 = state.reg58 & state.reg56;
        // reg59 & reg5 is computed three times into reg28, reg42 and reg44 so that each can take a
        // different XOR (reg58, none, reg56) and later masks separately; the older reg42 and reg44
        // were already consumed above.
        state.reg28 = state.reg59 & state.reg5;
        state.reg28 ^= state.reg58;
        state.reg42 = state.reg59 & state.reg5;
        state.reg44 = state.reg59 & state.reg5;
        state.reg44 ^= state.reg56;
        state.reg60 = state.reg58 & ~state.reg56;
        state.reg54 ^= state.reg60;
        // reg61, reg63, reg64 and reg65 all start as reg59 & reg60 and diverge later, and reg62 is
        // reg60 ^ reg59; reg60 itself is narrowed to the same AND only after these copies are
        // taken.
        state.reg61 = state.reg59 & state.reg60;
        state.reg62 = state.reg60 ^ state.reg59;
        state.reg63 = state.reg59 & state.reg60;
        state.reg63 ^= state.reg56;
        state.reg64 = state.reg59 & state.reg60;
        state.reg65 = state.reg59 & state.reg60;
        state.reg65 ^= state.reg5;
        state.reg60 &= state.reg59;
        state.reg33 &= ~state.reg56;
        state.reg33 ^= state.reg36;
        state.reg36 = state.reg59 & state.reg56;
        state.reg36 ^= state.reg5;
        // reg61 receives reg66 = reg56 & ~reg58 before reg66 is masked by reg59, so later readers
        // of reg66 see only its bits inside reg59.
        state.reg66 = state.reg56 & ~state.reg58;
        state.reg61 ^= state.reg66;
        state.reg66 &= state.reg59;
        state.reg14 = state.reg56 | state.reg14;
        state.reg14 ^= state.reg21;
        state.reg21 = state.reg59 & state.reg56;
        state.reg21 ^= state.reg58;
        state.reg35 &= ~state.reg56;
        state.reg35 ^= state.reg43;
        state.reg40 &= ~state.reg56;
        state.reg40 ^= state.reg41;
        // reg41 is reset to reg58 ^ reg56 only after its earlier value was consumed by reg40; it
        // feeds reg43, reg66 and reg64 and is then replaced by (reg59 & ~reg41) ^ reg58.
        state.reg41 = state.reg58 ^ state.reg56;
        state.reg43 = state.reg59 & ~state.reg41;
        state.reg66 ^= state.reg41;
        state.reg64 ^= state.reg41;
        state.reg41 = state.reg59 & ~state.reg41;
        state.reg41 ^= state.reg58;
        state.reg6 &= ~state.reg56;
        state.reg6 ^= state.reg67;
        // The reg53 & ~reg7 value in reg46 passes along reg68, reg69 and reg70; reg70 is then
        // masked by reg71 as it stands on entry (reg71 changes only later, against reg109), and
        // the result is folded into reg73.
        state.reg68 ^= state.reg46;
        state.reg69 ^= state.reg68;
        state.reg70 ^= state.reg69;
        state.reg70 = state.reg71 & ~state.reg70;
        state.reg70 ^= state.reg72;
        state.reg73 ^= state.reg70;
        // reg70 and reg72 both get reg52 & ~reg73, and reg69 and reg68 both get reg73 | reg52, so
        // each copy can be modified separately in the run that splits on reg78.
        state.reg70 = state.reg52 & ~state.reg73;
        state.reg72 = state.reg52 & ~state.reg73;
        state.reg69 = state.reg73 | state.reg52;
        state.reg68 = state.reg73 | state.reg52;
        // ((reg16 | reg7) ^ reg7) & reg3 equals reg16 & ~reg7 & reg3; e.g. reg16 = 0b1100, reg7 =
        // 0b1010, reg3 = 0b0110 gives 0b1110 ^ 0b1010 = 0b0100, which the reg3 mask keeps as
        // 0b0100.
        state.reg46 = state.reg16 | state.reg7;
        state.reg46 ^= state.reg7;
        state.reg46 &= state.reg3;
        state.reg46 ^= state.reg74;
        state.reg75 ^= state.reg46;
        state.reg75 = state.reg71 & ~state.reg75;
        // reg4 here holds the value set at the top, the entry reg4 ^ reg1 ^ reg2 ^ reg3, so the
        // order of those opening steps reaches reg76.
        state.reg75 ^= state.reg4;
        state.reg76 ^= state.reg75;
        // reg77 is masked by the entry reg78, combined with reg79 and passed through reg80 into
        // reg83; reg78 and reg77 are both rewritten much later, so only their entry values matter
        // here.
        state.reg77 &= ~state.reg78;
        state.reg77 ^= state.reg79;
        state.reg80 ^= state.reg77;
        state.reg80 = state.reg81 | state.reg80;
        state.reg80 ^= state.reg82;
        state.reg83 ^= state.reg80;
        // reg83 serves as a mask for a long run of steps: registers such as reg84, reg90, reg94
        // and reg99 are either ANDed with reg83 or replaced by reg83 & ~itself, and then XORed
        // with a partner register.
        state.reg84 &= state.reg83;
        state.reg84 ^= state.reg85;
        // reg86 and reg89 are read here with their entry values; reg86 later takes in reg97 and
        // reg89 is rebuilt from reg152, so these steps must stay before those updates.
        state.reg84 = state.reg84 | state.reg86;
        state.reg85 = state.reg83 & state.reg87;
        state.reg85 ^= state.reg88;
        state.reg85 = state.reg89 | state.reg85;
        state.reg90 &= state.reg83;
        state.reg90 ^= state.reg91;
        // reg83 & ~reg92 inverts the entry reg92 before masking; e.g. reg83 = 0b1100, reg92 =
        // 0b1010 gives 0b1100 & 0b0101 = 0b0100, which is then XORed with reg93.
        state.reg92 = state.reg83 & ~state.reg92;
        state.reg92 ^= state.reg93;
        state.reg94 &= state.reg83;
        state.reg94 ^= state.reg95;
        state.reg94 = state.reg94 | state.reg86;
        state.reg95 = state.reg83 & ~state.reg96;
        state.reg95 ^= state.reg97;
        state.reg85 ^= state.reg95;
        state.reg87 &= state.reg83;
        state.reg87 ^= state.reg98;
        state.reg87 = state.reg89 | state.reg87;
        state.reg99 &= state.reg83;
        state.reg99 ^= state.reg100;
        state.reg99 &= ~state.reg86;
        state.reg101 = state.reg83 & ~state.reg101;
        state.reg101 ^= state.reg102;
        state.reg84 ^= state.reg101;
        state.reg103 ^= state.reg84;
        // reg84 is free after being folded into reg103; the steps down to the reg88 update combine
        // the new reg103 with reg50, reg51, reg52 and reg58, reading reg49, reg23, reg1, reg13 and
        // the other copies prepared above.
        state.reg84 = state.reg51 & state.reg103;
        state.reg45 ^= state.reg84;
        state.reg45 = state.reg52 | state.reg45;
        // reg51 & ~(reg51 & reg103) equals reg51 & ~reg103; e.g. reg51 = 0b1100, reg103 = 0b1010
        // gives reg84 = 0b1000 and reg101 = 0b0100 before the reg50 mask.
        state.reg101 = state.reg51 & ~state.reg84;
        state.reg101 = state.reg50 & ~state.reg101;
        state.reg101 ^= state.reg84;
        state.reg102 = state.reg50 & state.reg84;
        state.reg100 = state.reg50 & state.reg103;
        state.reg98 = state.reg100 & ~state.reg52;
        state.reg98 ^= state.reg1;
        state.reg100 = state.reg52 | state.reg100;
        state.reg95 = state.reg51 & ~state.reg103;
        state.reg95 ^= state.reg50;
        state.reg22 ^= state.reg95;
        state.reg22 &= ~state.reg58;
        state.reg97 = state.reg103 & ~state.reg51;
        state.reg93 = state.reg50 & state.reg97;
        state.reg93 ^= state.reg84;
        state.reg93 = state.reg52 | state.reg93;
        state.reg93 ^= state.reg101;
        state.reg48 ^= state.reg97;
        state.reg101 = state.reg48 & ~state.reg52;
        state.reg101 ^= state.reg23;
        state.reg101 &= ~state.reg58;
        state.reg101 ^= state.reg98;
        state.reg48 = state.reg52 & ~state.reg48;
        state.reg48 ^= state.reg23;
        state.reg48 = state.reg58 | state.reg48;
        state.reg98 = state.reg97 & ~state.reg58;
        state.reg97 = state.reg97 | state.reg52;
        state.reg84 = state.reg103 | state.reg51;
        state.reg91 = state.reg84 ^ state.reg50;
        state.reg45 ^= state.reg91;
        // reg91 was consumed with reg83 above; (reg103 | reg51) & ~reg51 gives reg103 & ~reg51,
        // e.g. reg103 = 0b1100, reg51 = 0b1010 gives 0b1110 & 0b0101 = 0b0100.
        state.reg91 = state.reg84 & ~state.reg51;
        state.reg13 ^= state.reg91;
        // reg13 | reg52 is taken twice: once into reg88 (XOR reg49, mask ~reg58) and once back
        // into reg13 (XOR reg95); the reg88 copy must come before reg13 is overwritten.
        state.reg88 = state.reg13 | state.reg52;
        state.reg88 ^= state.reg49;
        state.reg88 &= ~state.reg58;
        state.reg13 = state.reg13 | state.reg52;
        state.reg13 ^= state.reg95;
        state.reg48 ^= state.reg13;
        state.reg13 = state.reg50 & ~state.reg84;
        state.reg13 ^= state.reg84;
        state.reg13 = state.reg52 & ~state.reg13;
        state.reg13 ^= state.reg1;
        state.reg98 ^= state.reg13;
        // reg13 is reset to reg103 ^ reg51, and this one value is XORed into reg100, reg17 and
        // reg102 so all three take the same term.
        state.reg13 = state.reg103 ^ state.reg51;
        state.reg1 = state.reg50 & state.reg13;
        state.reg1 ^= state.reg91;
        state.reg97 ^= state.reg1;
        state.reg97 &= ~state.reg58;
        state.reg97 ^= state.reg93;
        state.reg100 ^= state.reg13;
        state.reg22 ^= state.reg100;
        state.reg17 ^= state.reg13;
        state.reg17 = state.reg58 | state.reg17;
        state.reg17 ^= state.reg45;
        state.reg102 ^= state.reg13;
        state.reg102 &= state.reg52;
        state.reg102 ^= state.reg23;
        state.reg88 ^= state.reg102;
        // The reg83 masking pattern resumes here, feeding reg87, reg96 and reg107; reg107 ends
        // folded into reg109.
        state.reg104 &= state.reg83;
        state.reg104 ^= state.reg105;
        state.reg87 ^= state.reg104;
        state.reg96 = state.reg83 & ~state.reg96;
        state.reg96 ^= state.reg106;
        state.reg96 = state.reg96 | state.reg89;
        state.reg107 = state.reg83 & ~state.reg107;
        state.reg107 ^= state.reg108;
        state.reg107 &= ~state.reg86;
        state.reg107 ^= state.reg92;
        state.reg109 ^= state.reg107;
        // reg109 now finishes the four values prepared from reg30 and reg56: reg33 goes to reg110,
        // reg29 to reg71, reg37 to reg111 and reg35 to reg8, each via reg109 & ~x or x & reg109
        // and then an XOR.
        state.reg33 = state.reg109 & ~state.reg33;
        state.reg33 ^= state.reg40;
        state.reg110 ^= state.reg33;
        state.reg29 &= state.reg109;
        state.reg29 ^= state.reg6;
        // reg71 changes here, so the earlier masks with reg71 saw its entry value, while the reg71
        // & reg119 copies below see this new one.
        state.reg71 ^= state.reg29;
        state.reg37 = state.reg109 & ~state.reg37;
        state.reg37 ^= state.reg14;
        state.reg111 ^= state.reg37;
        state.reg35 = state.reg109 & ~state.reg35;
        state.reg35 ^= state.reg12;
        // reg8 was read with its entry value near the top (reg7 ^ reg8, reg8 & reg7, reg8 &
        // ~reg17); from here on it holds the updated value.
        state.reg8 ^= state.reg35;
        state.reg112 = state.reg83 & ~state.reg112;
        state.reg112 ^= state.reg113;
        state.reg96 ^= state.reg112;
        // reg96 is combined twice with reg114: ANDed here to build reg112 and reg115, and ORed
        // later to build reg120, so the AND must happen before reg96 is widened.
        state.reg112 = state.reg114 & state.reg96;
        state.reg112 ^= state.reg87;
        state.reg115 ^= state.reg112;
        // reg115 splits the next run: the reg58/reg59/reg56 values prepared above are masked by
        // ~reg115 or ORed with reg115, combined under reg34 and reg116, and folded into reg117,
        // reg53, reg25, reg118, reg119 and reg86, while reg5 is rebuilt.
        state.reg112 = state.reg65 & ~state.reg115;
        state.reg112 ^= state.reg41;
        state.reg112 = state.reg34 & ~state.reg112;
        state.reg41 = state.reg2 & ~state.reg115;
        state.reg41 ^= state.reg44;
        state.reg38 &= ~state.reg115;
        state.reg38 ^= state.reg28;
        state.reg38 = state.reg34 & ~state.reg38;
        state.reg63 &= ~state.reg115;
        state.reg63 ^= state.reg2;
        state.reg28 = state.reg115 & ~state.reg61;
        state.reg28 ^= state.reg5;
        state.reg55 &= ~state.reg115;
        state.reg55 ^= state.reg56;
        state.reg38 ^= state.reg55;
        // reg116 is used here and in the reg22, reg97 and reg5 paths with its entry value; it
        // changes only much later, when reg42 is folded into it.
        state.reg38 = state.reg116 | state.reg38;
        state.reg55 = state.reg2 & ~state.reg115;
        state.reg55 ^= state.reg65;
        state.reg55 &= state.reg34;
        state.reg21 = state.reg115 | state.reg21;
        state.reg21 ^= state.reg62;
        state.reg55 ^= state.reg21;
        state.reg38 ^= state.reg55;
        state.reg117 ^= state.reg38;
        state.reg88 &= ~state.reg115;
        state.reg88 ^= state.reg48;
        // After reg25 is updated, the next steps derive two-input combinations of reg25 and the
        // new reg8: reg88 is the OR, reg55 the AND, reg44 the XOR, reg38 and reg62 are reg25 &
        // ~reg8, and reg21 and reg113 are reg8 & ~reg25.
        state.reg25 ^= state.reg88;
        state.reg88 = state.reg25 | state.reg8;
        state.reg38 = state.reg88 & ~state.reg8;
        state.reg55 = state.reg8 & state.reg25;
        state.reg21 = state.reg8 & ~state.reg55;
        state.reg62 = state.reg25 & ~state.reg8;
        state.reg44 = state.reg25 ^ state.reg8;
        state.reg113 = state.reg8 & ~state.reg25;
        state.reg64 &= ~state.reg115;
        state.reg64 ^= state.reg39;
        state.reg39 = state.reg115 | state.reg66;
        state.reg39 ^= state.reg54;
        state.reg39 = state.reg34 & ~state.reg39;
        state.reg39 ^= state.reg63;
        state.reg101 = state.reg115 | state.reg101;
        state.reg101 ^= state.reg22;
        state.reg101 ^= state.reg89;
        state.reg22 = state.reg115 & ~state.reg58;
        state.reg22 ^= state.reg65;
        state.reg22 &= state.reg34;
        state.reg22 ^= state.reg28;
        state.reg22 = state.reg116 | state.reg22;
        state.reg22 ^= state.reg39;
        state.reg53 ^= state.reg22;
        state.reg42 &= ~state.reg115;
        state.reg42 ^= state.reg60;
        state.reg42 = state.reg34 & ~state.reg42;
        state.reg42 ^= state.reg41;
        state.reg36 = state.reg115 | state.reg36;
        state.reg36 ^= state.reg61;
        state.reg112 ^= state.reg36;
        state.reg97 = state.reg115 & ~state.reg97;
        state.reg97 ^= state.reg48;
        state.reg118 ^= state.reg97;
        state.reg97 = state.reg58 & ~state.reg115;
        state.reg97 ^= state.reg57;
        state.reg97 = state.reg34 & ~state.reg97;
        state.reg98 &= ~state.reg115;
        state.reg98 ^= state.reg17;
        state.reg119 ^= state.reg98;
        // Copies of reg71 & reg119 go into reg98, reg17, reg48, reg61 and reg41, reg71 & ~reg119
        // into reg57, and reg36 gets (reg71 & ~reg119) ^ reg119, which is reg71 | reg119.
        state.reg98 = state.reg71 & state.reg119;
        state.reg17 = state.reg71 & state.reg119;
        state.reg57 = state.reg71 & ~state.reg119;
        state.reg48 = state.reg71 & state.reg119;
        state.reg36 = state.reg71 & ~state.reg119;
        state.reg36 ^= state.reg119;
        state.reg61 = state.reg71 & state.reg119;
        state.reg41 = state.reg71 & state.reg119;
        state.reg2 = state.reg115 | state.reg2;
        state.reg2 ^= state.reg43;
        state.reg97 ^= state.reg2;
        state.reg97 &= ~state.reg116;
        state.reg97 ^= state.reg42;
        state.reg86 ^= state.reg97;
        // reg97 is reused as reg86 ^ reg25 only after its previous value was folded into reg86; it
        // is masked by ~reg131 once reg131 is set.
        state.reg97 = state.reg86 ^ state.reg25;
        state.reg5 = state.reg115 | state.reg5;
        state.reg5 ^= state.reg66;
        state.reg5 = state.reg34 & ~state.reg5;
        state.reg5 ^= state.reg64;
        state.reg5 = state.reg116 | state.reg5;
        state.reg5 ^= state.reg112;
        // This last XOR with reg114 fixes reg5 for the reg158 run near the end, where it serves as
        // a mask in many steps.
        state.reg5 ^= state.reg114;
        state.reg96 = state.reg96 | state.reg114;
        state.reg96 ^= state.reg87;
        state.reg120 ^= state.reg96;
        // The next run splits on reg120 together with reg121, reg122, reg123, the updated reg30
        // and the entry reg31; its results end in reg129, reg130, reg131 and reg16.
        state.reg96 = state.reg121 | state.reg120;
        state.reg96 = state.reg122 & ~state.reg96;
        state.reg96 ^= state.reg120;
        // reg112 = reg120 & ~(reg120 & ~reg121) reduces to reg120 & reg121; e.g. reg120 = 0b1100,
        // reg121 = 0b1010 gives reg87 = 0b0100 and reg112 = 0b1000.
        state.reg87 = state.reg120 & ~state.reg121;
        state.reg112 = state.reg120 & ~state.reg87;
        state.reg64 = state.reg123 | state.reg112;
        state.reg66 = state.reg122 & state.reg87;
        state.reg66 ^= state.reg87;
        state.reg124 ^= state.reg87;
        // reg124 and reg125 are read with their entry values here; reg125 is reset to reg121 ^
        // reg120 only after its second read.
        state.reg124 &= ~state.reg123;
        state.reg124 ^= state.reg125;
        state.reg124 &= state.reg31;
        state.reg42 = state.reg122 & state.reg87;
        state.reg126 ^= state.reg87;
        state.reg124 ^= state.reg126;
        state.reg124 &= ~state.reg30;
        state.reg126 = state.reg122 & ~state.reg120;
        state.reg127 ^= state.reg120;
        state.reg127 &= ~state.reg123;
        state.reg127 ^= state.reg120;
        state.reg127 &= state.reg31;
        state.reg127 ^= state.reg96;
        state.reg127 = state.reg30 | state.reg127;
        state.reg96 = state.reg120 & ~state.reg123;
        state.reg96 ^= state.reg66;
        state.reg96 &= state.reg31;
        state.reg96 ^= state.reg128;
        state.reg96 = state.reg30 | state.reg96;
        // reg128 is read with its entry value into reg96 and only then reset to reg121 & ~reg120;
        // the masked forms in reg2, reg42 and reg43 are taken before reg128 itself is ANDed with
        // reg122 and reg123.
        state.reg128 = state.reg121 & ~state.reg120;
        state.reg2 = state.reg122 & ~state.reg128;
        state.reg2 ^= state.reg120;
        state.reg2 = state.reg123 | state.reg2;
        state.reg2 ^= state.reg42;
        state.reg2 &= state.reg31;
        state.reg42 = state.reg122 & ~state.reg128;
        state.reg42 &= ~state.reg123;
        state.reg43 = state.reg128 & ~state.reg123;
        state.reg128 &= state.reg122;
        state.reg128 ^= state.reg121;
        state.reg128 &= state.reg123;
        state.reg128 = state.reg31 & ~state.reg128;
        state.reg60 = state.reg121 & state.reg120;
        state.reg22 = state.reg122 & state.reg60;
        state.reg22 ^= state.reg120;
        state.reg22 &= ~state.reg123;
        state.reg22 ^= state.reg66;
        state.reg22 = state.reg31 & ~state.reg22;
        state.reg60 ^= state.reg122;
        state.reg60 &= state.reg123;
        state.reg60 ^= state.reg125;
        state.reg60 &= state.reg31;
        state.reg125 = state.reg121 ^ state.reg120;
        state.reg66 = state.reg122 & ~state.reg125;
        state.reg66 ^= state.reg112;
        state.reg64 ^= state.reg66;
        state.reg60 ^= state.reg64;
        // reg64 and reg66 are reset to reg125 ^ reg122 and reg121 ^ reg120 ^ reg122 ^ reg123 once
        // their older values from this run have been consumed.
        state.reg64 = state.reg125 ^ state.reg122;
        state.reg66 = state.reg64 ^ state.reg123;
        state.reg128 ^= state.reg66;
        state.reg127 ^= state.reg128;
        state.reg129 ^= state.reg127;
        // reg36 (reg71 | reg119) is masked by the new reg129 after reg129 takes in reg127, and
        // reg127 is then free to hold reg129 & reg71.
        state.reg36 &= ~state.reg129;
        state.reg127 = state.reg129 & state.reg71;
        state.reg126 ^= state.reg125;
        state.reg42 ^= state.reg126;
        state.reg22 ^= state.reg42;
        state.reg96 ^= state.reg22;
        state.reg130 ^= state.reg96;
        // With reg130 updated, reg96, reg22, reg42, reg126, reg128 and reg66 get XOR, OR and
        // masked forms of reg130 and reg111: reg42 and reg126 both equal reg130 & ~reg111, reg128
        // is the AND and reg66 is reg111 & ~reg130; the reg158 run reads these.
        state.reg96 = state.reg130 ^ state.reg111;
        state.reg22 = state.reg130 | state.reg111;
        state.reg42 = state.reg22 & ~state.reg111;
        state.reg126 = state.reg130 & ~state.reg111;
        state.reg128 = state.reg111 & state.reg130;
        state.reg66 = state.reg111 & ~state.reg128;
        // reg112 is reused for the reg131 path only after its earlier value was taken into reg64
        // and reg66 above.
        state.reg112 = state.reg122 & state.reg125;
        state.reg112 ^= state.reg87;
        state.reg43 ^= state.reg112;
        state.reg112 = state.reg31 & state.reg43;
        state.reg112 ^= state.reg43;
        state.reg112 = state.reg30 | state.reg112;
        state.reg112 ^= state.reg60;
        state.reg131 ^= state.reg112;
        state.reg97 &= ~state.reg131;
        state.reg112 = state.reg122 & ~state.reg125;
        state.reg112 ^= state.reg125;
        state.reg112 = state.reg123 | state.reg112;
        state.reg112 ^= state.reg64;
        state.reg2 ^= state.reg112;
        state.reg124 ^= state.reg2;
        // reg16 was read with its entry value near the top, in reg10 and reg46; this XOR is its
        // only change in the method.
        state.reg16 ^= state.reg124;
        state.reg132 = state.reg83 & ~state.reg132;
        state.reg132 ^= state.reg133;
        state.reg99 ^= state.reg132;
        // The next run splits on reg134, combined mostly with reg19, reg20, reg27 and reg76; its
        // results reach reg10, reg26, reg11, reg145, reg148, reg149 and reg24 among others.
        state.reg134 ^= state.reg99;
        state.reg135 = state.reg134 | state.reg135;
        state.reg135 ^= state.reg136;
        state.reg135 = state.reg76 & ~state.reg135;
        // reg136 = reg19 & reg134, so reg99 = reg134 & ~reg136 equals reg134 & ~reg19; e.g. reg19
        // = 0b1100, reg134 = 0b1010 gives reg136 = 0b1000 and reg99 = 0b0010.
        state.reg136 = state.reg19 & state.reg134;
        state.reg99 = state.reg134 & ~state.reg136;
        state.reg132 = state.reg20 | state.reg99;
        state.reg132 ^= state.reg136;
        state.reg133 = state.reg27 | state.reg132;
        state.reg124 = state.reg27 | state.reg99;
        // reg10 still holds reg20 | reg19 from the top; it takes in reg99 here and is finished
        // later inside reg141.
        state.reg10 ^= state.reg99;
        state.reg99 ^= state.reg20;
        state.reg2 = state.reg20 | state.reg136;
        state.reg2 ^= state.reg134;
        state.reg18 ^= state.reg136;
        state.reg18 = state.reg27 | state.reg18;
        state.reg18 ^= state.reg2;
        // (reg20 | reg136) ^ reg136 leaves reg20 & ~reg136 before the OR with reg27; reg2 is
        // rebuilt this way after its first version was folded into reg18.
        state.reg2 = state.reg20 | state.reg136;
        state.reg2 ^= state.reg136;
        state.reg2 = state.reg27 | state.reg2;
        state.reg112 = state.reg20 | state.reg136;
        state.reg64 = state.reg137 & state.reg134;
        state.reg64 ^= state.reg138;
        state.reg64 = state.reg76 & ~state.reg64;
        state.reg125 = state.reg134 & ~state.reg20;
        state.reg60 = state.reg27 | state.reg125;
        state.reg60 ^= state.reg99;
        state.reg137 &= ~state.reg134;
        state.reg137 ^= state.reg139;
        state.reg135 ^= state.reg137;
        state.reg138 = state.reg134 | state.reg138;
        state.reg138 ^= state.reg140;
        state.reg140 = state.reg19 & ~state.reg134;
        state.reg141 = state.reg134 | state.reg141;
        state.reg141 ^= state.reg142;
        state.reg64 ^= state.reg141;
        state.reg143 &= state.reg134;
        state.reg143 ^= state.reg139;
        // reg139 is reset to reg19 ^ reg134 only after its entry value was used in reg137 and
        // reg143.
        state.reg139 = state.reg19 ^ state.reg134;
        state.reg112 ^= state.reg139;
        state.reg112 &= ~state.reg27;
        state.reg141 = state.reg139 & ~state.reg20;
        state.reg137 = state.reg20 | state.reg139;
        state.reg137 ^= state.reg140;
        // reg26 holds reg19 & ~reg27 from the top of the method and takes in reg137 here.
        state.reg26 ^= state.reg137;
        state.reg137 = state.reg139 & ~state.reg20;
        state.reg137 ^= state.reg19;
        state.reg144 &= ~state.reg134;
        state.reg144 ^= state.reg142;
        state.reg144 &= state.reg76;
        state.reg144 ^= state.reg138;
        // One reg144 value feeds two results: reg27 & ~reg144 goes into reg11 first, then reg144 &
        // ~reg27 into reg145, so the AND-NOT on reg144 itself must come second.
        state.reg138 = state.reg27 & ~state.reg144;
        state.reg138 ^= state.reg135;
        // reg11 changes here; the steps above used its entry value, while the reg9 run below masks
        // with this updated one.
        state.reg11 ^= state.reg138;
        state.reg144 &= ~state.reg27;
        state.reg144 ^= state.reg135;
        state.reg145 ^= state.reg144;
        // With reg145 updated, reg144 and reg135 get reg145 | reg110, reg138 gets (reg145 |
        // reg110) ^ reg110, which is reg145 & ~reg110, and reg142 gets the XOR.
        state.reg144 = state.reg145 | state.reg110;
        state.reg135 = state.reg145 | state.reg110;
        state.reg138 = state.reg145 | state.reg110;
        state.reg138 ^= state.reg110;
        state.reg142 = state.reg110 ^ state.reg145;
        state.reg146 &= ~state.reg134;
        state.reg146 ^= state.reg147;
        state.reg146 &= state.reg76;
        state.reg146 ^= state.reg143;
        // reg146 goes two ways with reg27: reg27 | reg146 into reg148 first, then reg146 & reg27
        // into reg149.
        state.reg143 = state.reg27 | state.reg146;
        state.reg143 ^= state.reg64;
        state.reg148 ^= state.reg143;
        // reg147 = reg129 & ~(reg129 & ~reg148) reduces to reg129 & reg148, the same as reg140,
        // and reg43 = reg129 | (reg148 & ~reg129) reduces to reg129 | reg148.
        state.reg143 = state.reg129 & ~state.reg148;
        state.reg147 = state.reg129 & ~state.reg143;
        state.reg140 = state.reg148 & state.reg129;
        state.reg99 = state.reg148 & ~state.reg129;
        state.reg43 = state.reg129 | state.reg99;
        state.reg87 = state.reg99 & state.reg117;
        state.reg39 = state.reg99 & state.reg117;
        state.reg28 = state.reg148 ^ state.reg129;
        state.reg65 = state.reg148 | state.reg129;
        state.reg63 = state.reg117 & ~state.reg65;
        state.reg54 = state.reg117 & ~state.reg65;
        state.reg35 = state.reg65 & state.reg117;
        state.reg146 &= state.reg27;
        state.reg146 ^= state.reg64;
        state.reg149 ^= state.reg146;
        state.reg146 = state.reg134 & ~state.reg20;
        state.reg146 ^= state.reg139;
        state.reg2 ^= state.reg146;
        state.reg146 = state.reg134 & ~state.reg19;
        state.reg64 = state.reg146 & ~state.reg20;
        state.reg64 ^= state.reg136;
        state.reg12 = state.reg146 & ~state.reg20;
        state.reg12 ^= state.reg146;
        state.reg112 ^= state.reg12;
        state.reg146 &= ~state.reg20;
        state.reg146 ^= state.reg139;
        state.reg133 ^= state.reg146;
        state.reg146 = state.reg134 & ~state.reg20;
        state.reg146 ^= state.reg136;
        state.reg146 &= ~state.reg27;
        // reg136 switches from reg19 & reg134 to reg134 | reg19 only after the AND value's last
        // read on the step before.
        state.reg136 = state.reg134 | state.reg19;
        state.reg146 ^= state.reg136;
        state.reg139 = state.reg136 & ~state.reg20;
        state.reg139 ^= state.reg136;
        state.reg139 &= state.reg27;
        state.reg139 ^= state.reg125;
        state.reg125 = state.reg20 | state.reg136;
        state.reg125 ^= state.reg136;
        state.reg12 = state.reg27 | state.reg125;
        state.reg12 ^= state.reg132;
        state.reg124 ^= state.reg125;
        state.reg132 = state.reg125 & state.reg27;
        state.reg37 = state.reg136 & ~state.reg134;
        state.reg24 ^= state.reg37;
        state.reg132 ^= state.reg37;
        state.reg37 = state.reg27 | state.reg37;
        state.reg37 ^= state.reg125;
        state.reg141 ^= state.reg136;
        state.reg141 = state.reg27 | state.reg141;
        state.reg141 ^= state.reg10;
        state.reg150 = state.reg83 & ~state.reg150;
        state.reg150 ^= state.reg151;
        state.reg94 ^= state.reg150;
        // reg78 changes here, while the mask on reg77 near the top used its entry value; reg94
        // then becomes (reg19 & ~reg78) ^ reg78, which equals reg19 | reg78.
        state.reg78 ^= state.reg94;
        state.reg94 = state.reg19 & ~state.reg78;
        state.reg94 ^= state.reg78;
        state.reg150 = state.reg78 & ~state.reg73;
        state.reg151 = state.reg78 ^ state.reg73;
        // The new reg78 is now combined with reg73, reg52 and reg51 in many forms; reg69 (reg73 |
        // reg52 from above) takes in reg78 & ~reg52 and is then masked by reg51.
        state.reg10 = state.reg78 & ~state.reg52;
        state.reg136 = state.reg10 & ~state.reg73;
        state.reg69 ^= state.reg10;
        state.reg69 = state.reg51 & ~state.reg69;
        state.reg10 = state.reg78 & ~state.reg47;
        state.reg125 = state.reg73 | state.reg78;
        state.reg14 = state.reg52 & state.reg78;
        state.reg29 = state.reg14 & ~state.reg73;
        state.reg136 ^= state.reg14;
        state.reg136 = state.reg51 | state.reg136;
        state.reg125 ^= state.reg14;
        state.reg125 ^= state.reg51;
        state.reg6 = state.reg78 & ~state.reg14;
        state.reg33 = state.reg73 | state.reg6;
        state.reg40 = state.reg33 & ~state.reg51;
        state.reg33 = state.reg33 | state.reg51;
        state.reg150 ^= state.reg6;
        state.reg107 = state.reg14 & ~state.reg51;
        state.reg92 = state.reg78 & ~state.reg51;
        state.reg108 = state.reg52 & ~state.reg78;
        state.reg104 = state.reg108 & ~state.reg73;
        state.reg105 = state.reg108 & ~state.reg73;
        state.reg105 ^= state.reg78;
        state.reg105 &= state.reg51;
        state.reg105 ^= state.reg6;
        state.reg70 ^= state.reg108;
        state.reg70 &= ~state.reg51;
        state.reg108 = state.reg52 | state.reg78;
        state.reg104 ^= state.reg108;
        state.reg92 ^= state.reg104;
        state.reg104 = state.reg73 | state.reg108;
        state.reg104 ^= state.reg14;
        state.reg104 = state.reg104 | state.reg51;
        state.reg104 ^= state.reg108;
        state.reg108 = state.reg73 | state.reg108;
        state.reg69 ^= state.reg108;
        state.reg107 ^= state.reg108;
        state.reg108 = state.reg108 | state.reg51;
        state.reg14 = state.reg78 & ~state.reg73;
        state.reg102 = state.reg14 & ~state.reg51;
        state.reg102 ^= state.reg151;
        // reg151 is reset to reg52 ^ reg78 after its earlier value reg78 ^ reg73 was used in
        // reg102; XORing reg73 back in at the end gives reg52 ^ reg78 ^ reg73 for reg40.
        state.reg151 = state.reg52 ^ state.reg78;
        state.reg23 = state.reg73 | state.reg151;
        state.reg23 = state.reg23 | state.reg51;
        state.reg13 = state.reg73 | state.reg151;
        state.reg13 ^= state.reg78;
        state.reg23 ^= state.reg13;
        state.reg72 ^= state.reg151;
        state.reg108 ^= state.reg72;
        state.reg72 = state.reg151 & ~state.reg73;
        state.reg72 &= state.reg51;
        state.reg72 ^= state.reg14;
        state.reg68 ^= state.reg151;
        state.reg70 ^= state.reg68;
        state.reg29 ^= state.reg151;
        state.reg136 ^= state.reg29;
        state.reg151 ^= state.reg73;
        state.reg40 ^= state.reg151;
        // reg152 keeps only the bits clear in reg83 before taking in the entry reg106; reg89 is
        // then replaced by reg152 & ~reg89, so the entry reg89 read in the reg85, reg87, reg96 and
        // reg101 steps is gone after this.
        state.reg152 &= ~state.reg83;
        state.reg152 ^= state.reg106;
        state.reg89 = state.reg152 & ~state.reg89;
        state.reg89 ^= state.reg90;
        // reg114 is read here for the last time, ANDed with the new reg89; the resulting reg153
        // then drives the next run with reg78, reg19, reg47, reg155, reg156 and reg154.
        state.reg90 = state.reg114 & state.reg89;
        state.reg90 ^= state.reg85;
        state.reg153 ^= state.reg90;
        state.reg141 = state.reg153 | state.reg141;
        state.reg141 ^= state.reg24;
        state.reg37 &= ~state.reg153;
        state.reg37 ^= state.reg132;
        state.reg37 = state.reg154 & ~state.reg37;
        state.reg132 = state.reg19 & state.reg153;
        state.reg24 = state.reg132 & ~state.reg47;
        state.reg90 = state.reg153 | state.reg78;
        state.reg152 = state.reg90 | state.reg47;
        // reg90 is reg153 | reg78, so reg106 = reg90 & ~reg78 reduces to reg153 & ~reg78; the same
        // reg19 & ~reg106 is then copied into reg151, reg29 and reg106 itself.
        state.reg106 = state.reg90 & ~state.reg78;
        state.reg151 = state.reg19 & ~state.reg106;
        state.reg29 = state.reg19 & ~state.reg106;
        state.reg106 = state.reg19 & ~state.reg106;
        state.reg106 ^= state.reg78;
        state.reg106 &= ~state.reg47;
        state.reg68 = state.reg19 & ~state.reg90;
        state.reg68 = state.reg47 | state.reg68;
        state.reg14 = state.reg78 & state.reg153;
        state.reg29 ^= state.reg14;
        state.reg13 = state.reg29 & ~state.reg47;
        state.reg45 = state.reg78 & ~state.reg14;
        state.reg100 = state.reg19 & state.reg14;
        state.reg100 ^= state.reg14;
        state.reg152 ^= state.reg100;
        state.reg124 &= ~state.reg153;
        state.reg124 ^= state.reg60;
        state.reg124 = state.reg154 & ~state.reg124;
        state.reg124 ^= state.reg141;
        // reg15 changes here; its entry value was used in the top part and the reg9 run below
        // reads this new one, while reg124 is immediately reused as reg15 & reg88 with reg88 still
        // reg25 | reg8.
        state.reg15 ^= state.reg124;
        state.reg124 = state.reg15 & state.reg88;
        state.reg137 &= ~state.reg153;
        state.reg137 ^= state.reg139;
        state.reg137 = state.reg154 & ~state.reg137;
        state.reg139 = state.reg153 & ~state.reg78;
        state.reg141 = state.reg19 & state.reg139;
        state.reg141 ^= state.reg14;
        state.reg24 ^= state.reg141;
        state.reg24 &= state.reg155;
        state.reg24 ^= state.reg152;
        state.reg24 &= ~state.reg156;
        state.reg141 &= state.reg155;
        state.reg152 = state.reg19 & state.reg139;
        state.reg152 ^= state.reg90;
        state.reg152 = state.reg152 | state.reg47;
        state.reg152 ^= state.reg94;
        state.reg152 = state.reg155 & ~state.reg152;
        state.reg64 = state.reg153 | state.reg64;
        state.reg64 ^= state.reg2;
        state.reg137 ^= state.reg64;
        state.reg157 ^= state.reg137;
        // reg64 and reg137 both get reg110 & ~(reg130 ^ reg157), and reg2 = (reg157 & ~reg130) ^
        // reg130 reduces to reg157 | reg130.
        state.reg137 = state.reg130 ^ state.reg157;
        state.reg64 = state.reg110 & ~state.reg137;
        state.reg137 = state.reg110 & ~state.reg137;
        state.reg2 = state.reg157 & ~state.reg130;
        state.reg2 ^= state.reg130;
        state.reg94 = state.reg19 & ~state.reg153;
        state.reg94 ^= state.reg14;
        state.reg13 ^= state.reg94;
        state.reg13 = state.reg155 & ~state.reg13;
        state.reg94 = state.reg19 & ~state.reg153;
        state.reg94 ^= state.reg78;
        state.reg94 &= ~state.reg47;
        state.reg94 ^= state.reg29;
        state.reg94 &= state.reg155;
        state.reg29 = state.reg78 & ~state.reg153;
        state.reg14 = state.reg19 & state.reg29;
        state.reg14 ^= state.reg153;
        state.reg14 = state.reg14 | state.reg47;
        state.reg90 = state.reg29 ^ state.reg19;
        state.reg60 = state.reg47 & state.reg90;
        state.reg60 ^= state.reg132;
        state.reg60 &= state.reg155;
        state.reg132 = state.reg90 & ~state.reg47;
        state.reg10 ^= state.reg90;
        state.reg94 ^= state.reg10;
        state.reg94 &= ~state.reg156;
        state.reg29 &= state.reg19;
        state.reg14 ^= state.reg29;
        state.reg14 &= state.reg155;
        state.reg29 = state.reg153 ^ state.reg78;
        state.reg10 = state.reg19 & ~state.reg29;
        state.reg10 ^= state.reg139;
        state.reg10 &= state.reg47;
        state.reg10 ^= state.reg100;
        state.reg10 = state.reg155 & ~state.reg10;
        state.reg132 ^= state.reg29;
        state.reg60 ^= state.reg132;
        state.reg60 = state.reg60 | state.reg156;
        state.reg132 = state.reg29 ^ state.reg47;
        state.reg13 ^= state.reg132;
        state.reg94 ^= state.reg13;
        // reg9 changes here; every earlier read of reg9 saw its entry value, and the next run
        // combines the new reg9 with reg25, reg15, reg11, reg86, reg8 and reg131.
        state.reg9 ^= state.reg94;
        state.reg94 = state.reg9 | state.reg25;
        state.reg94 &= ~state.reg15;
        state.reg13 = state.reg25 & ~state.reg9;
        state.reg124 ^= state.reg13;
        state.reg124 = state.reg11 & ~state.reg124;
        state.reg13 = state.reg9 | state.reg25;
        state.reg13 ^= state.reg88;
        state.reg132 = state.reg13 & state.reg15;
        state.reg13 &= state.reg15;
        state.reg100 = state.reg9 | state.reg25;
        state.reg100 ^= state.reg55;
        state.reg139 = state.reg15 & ~state.reg100;
        state.reg44 = state.reg9 | state.reg44;
        state.reg44 ^= state.reg25;
        // (reg86 & ~reg9) ^ reg86 equals reg86 & reg9; e.g. reg86 = 0b1100, reg9 = 0b1010 gives
        // 0b0100 ^ 0b1100 = 0b1000.
        state.reg93 = state.reg86 & ~state.reg9;
        state.reg93 ^= state.reg86;
        state.reg1 = state.reg93 & ~state.reg25;
        state.reg91 = state.reg93 & ~state.reg131;
        state.reg84 = state.reg88 & ~state.reg9;
        state.reg84 ^= state.reg38;
        state.reg13 ^= state.reg84;
        state.reg13 = state.reg11 & ~state.reg13;
        // (reg9 | reg86) ^ reg86 equals reg9 & ~reg86, which is masked by reg25 into both reg95
        // and reg84.
        state.reg84 = state.reg9 | state.reg86;
        state.reg84 ^= state.reg86;
        state.reg95 = state.reg84 & state.reg25;
        state.reg84 &= state.reg25;
        // reg49 and the later reset of reg21 both compute reg9 | reg21 from the reg8 & ~reg25
        // value in reg21; reg21 then takes XOR reg88 while reg49 goes on through reg113, reg15 and
        // reg11.
        state.reg49 = state.reg9 | state.reg21;
        state.reg80 = state.reg15 | state.reg49;
        state.reg80 ^= state.reg100;
        state.reg124 ^= state.reg80;
        state.reg132 ^= state.reg49;
        state.reg132 = state.reg11 & ~state.reg132;
        state.reg21 = state.reg9 | state.reg21;
        state.reg21 ^= state.reg88;
        state.reg139 ^= state.reg21;
        state.reg49 = state.reg25 & ~state.reg9;
        state.reg49 ^= state.reg113;
        state.reg49 &= ~state.reg15;
        state.reg49 ^= state.reg21;
        state.reg49 &= state.reg11;
        state.reg80 = state.reg62 & ~state.reg9;
        state.reg80 ^= state.reg8;
        state.reg94 ^= state.reg80;
        state.reg13 ^= state.reg94;
        state.reg94 = state.reg62 & ~state.reg9;
        state.reg100 = state.reg9 | state.reg86;
        state.reg100 = state.reg25 & ~state.reg100;
        state.reg100 = state.reg131 | state.reg100;
        // reg88 is read as reg25 | reg8 for the last time here; the XOR with reg9 a few steps
        // later turns it into a different value.
        state.reg82 = state.reg9 | state.reg88;
        state.reg81 = state.reg9 | state.reg38;
        state.reg81 ^= state.reg55;
        state.reg81 = state.reg15 & ~state.reg81;
        state.reg81 ^= state.reg82;
        state.reg49 ^= state.reg81;
        state.reg88 ^= state.reg9;
        state.reg88 &= state.reg15;
        state.reg81 = state.reg9 | state.reg38;
        state.reg81 ^= state.reg38;
        state.reg88 ^= state.reg81;
        state.reg88 &= state.reg11;
        state.reg82 = state.reg81 & ~state.reg15;
        state.reg82 ^= state.reg21;
        state.reg132 ^= state.reg82;
        state.reg62 &= ~state.reg9;
        state.reg62 ^= state.reg55;
        state.reg55 = state.reg15 & ~state.reg62;
        state.reg55 ^= state.reg44;
        state.reg44 = state.reg9 | state.reg8;
        state.reg44 = state.reg15 & ~state.reg44;
        state.reg44 ^= state.reg80;
        state.reg88 ^= state.reg44;
        state.reg44 = state.reg9 | state.reg86;
        state.reg80 = state.reg15 & ~state.reg9;
        state.reg80 ^= state.reg94;
        state.reg80 = state.reg11 & ~state.reg80;
        state.reg80 ^= state.reg55;
        state.reg55 = state.reg86 ^ state.reg9;
        state.reg1 ^= state.reg55;
        state.reg1 = state.reg131 | state.reg1;
        state.reg38 ^= state.reg9;
        state.reg38 &= state.reg15;
        state.reg38 ^= state.reg81;
        state.reg38 = state.reg11 & ~state.reg38;
        state.reg38 ^= state.reg139;
        state.reg139 = state.reg113 ^ state.reg9;
        state.reg139 = state.reg15 & ~state.reg139;
        state.reg139 ^= state.reg62;
        state.reg139 &= state.reg11;
        state.reg113 &= ~state.reg9;
        state.reg113 ^= state.reg25;
        state.reg113 = state.reg15 & ~state.reg113;
        state.reg139 ^= state.reg113;
        state.reg113 = state.reg86 & ~state.reg9;
        state.reg113 = state.reg25 | state.reg113;
        state.reg113 ^= state.reg55;
        state.reg113 = state.reg131 | state.reg113;
        // reg151 (reg19 & ~reg106) takes in reg29 and passes through reg68 into reg152; reg68 is
        // then rebuilt from reg47 & reg29 for the reg14 path, which ends in reg158.
        state.reg151 ^= state.reg29;
        state.reg68 ^= state.reg151;
        state.reg152 ^= state.reg68;
        state.reg68 = state.reg47 & state.reg29;
        state.reg68 ^= state.reg90;
        state.reg14 ^= state.reg68;
        state.reg60 ^= state.reg14;
        state.reg158 ^= state.reg60;
        // The updated reg158 drives the last large run, masking the reg130/reg111 combinations
        // built earlier together with reg5, reg148 and reg118; the results go into reg22 (with
        // reg155), reg116, reg31 and reg159.
        state.reg60 = state.reg22 & ~state.reg158;
        state.reg14 = state.reg22 & ~state.reg158;
        state.reg14 ^= state.reg42;
        state.reg68 = state.reg5 & state.reg14;
        state.reg90 = state.reg128 & ~state.reg158;
        state.reg90 &= state.reg5;
        state.reg151 = state.reg126 & ~state.reg158;
        state.reg151 ^= state.reg66;
        state.reg151 = state.reg148 & ~state.reg151;
        state.reg62 = state.reg158 | state.reg130;
        state.reg62 ^= state.reg111;
        state.reg62 &= state.reg5;
        state.reg81 = state.reg130 & ~state.reg158;
        state.reg81 ^= state.reg111;
        state.reg94 = state.reg130 & ~state.reg158;
        state.reg94 ^= state.reg22;
        state.reg94 &= state.reg5;
        state.reg82 = state.reg130 & ~state.reg158;
        state.reg82 ^= state.reg42;
        state.reg94 ^= state.reg82;
        state.reg94 = state.reg148 & ~state.reg94;
        state.reg82 = state.reg158 | state.reg128;
        state.reg21 = state.reg5 & ~state.reg82;
        state.reg77 = state.reg126 ^ state.reg158;
        state.reg90 ^= state.reg77;
        state.reg77 = state.reg22 & ~state.reg158;
        state.reg77 ^= state.reg130;
        state.reg77 = state.reg77 | state.reg5;
        state.reg77 ^= state.reg81;
        state.reg79 = state.reg96 ^ state.reg158;
        state.reg79 &= state.reg5;
        state.reg79 ^= state.reg60;
        state.reg79 = state.reg148 & ~state.reg79;
        state.reg79 ^= state.reg77;
        state.reg77 = state.reg158 | state.reg96;
        state.reg77 &= state.reg5;
        state.reg77 ^= state.reg14;
        state.reg151 ^= state.reg77;
        state.reg77 = state.reg130 & ~state.reg158;
        state.reg77 ^= state.reg96;
        state.reg77 = state.reg5 & ~state.reg77;
        state.reg126 &= ~state.reg158;
        state.reg126 ^= state.reg22;
        state.reg22 = state.reg158 | state.reg130;
        state.reg22 ^= state.reg128;
        state.reg22 = state.reg22 | state.reg5;
        state.reg22 ^= state.reg82;
        state.reg22 &= state.reg148;
        state.reg22 ^= state.reg90;
        state.reg22 = state.reg118 & ~state.reg22;
        state.reg42 = state.reg158 | state.reg42;
        state.reg42 ^= state.reg128;
        state.reg68 ^= state.reg42;
        state.reg42 = state.reg66 ^ state.reg158;
        state.reg90 = state.reg5 & state.reg42;
        state.reg90 ^= state.reg81;
        state.reg81 = state.reg42 ^ state.reg5;
        state.reg94 ^= state.reg81;
        state.reg22 ^= state.reg94;
        state.reg22 ^= state.reg155;
        state.reg42 = state.reg5 & ~state.reg42;
        state.reg42 ^= state.reg126;
        state.reg42 &= state.reg148;
        state.reg42 ^= state.reg66;
        state.reg42 = state.reg118 & ~state.reg42;
        state.reg66 = state.reg130 & ~state.reg158;
        state.reg66 ^= state.reg130;
        state.reg77 ^= state.reg66;
        state.reg77 = state.reg148 & ~state.reg77;
        state.reg77 ^= state.reg68;
        state.reg42 ^= state.reg77;
        state.reg116 ^= state.reg42;
        state.reg42 = state.reg158 | state.reg111;
        state.reg42 ^= state.reg128;
        state.reg62 ^= state.reg42;
        state.reg62 = state.reg148 & ~state.reg62;
        state.reg62 ^= state.reg90;
        state.reg62 &= state.reg118;
        state.reg62 ^= state.reg79;
        // reg31 changes here; every earlier step that read reg31 used its entry value.
        state.reg31 ^= state.reg62;
        state.reg62 = state.reg158 | state.reg130;
        state.reg21 ^= state.reg62;
        state.reg96 &= ~state.reg158;
        state.reg96 &= state.reg148;
        state.reg96 ^= state.reg21;
        state.reg96 &= state.reg118;
        state.reg96 ^= state.reg151;
        state.reg159 ^= state.reg96;
        // reg29 (reg153 ^ reg78) is masked by reg19 and combined with reg45, which holds reg78 &
        // ~(reg78 & reg153); the result completes reg141, which with reg156 and reg152 ends in
        // reg160.
        state.reg29 &= state.reg19;
        state.reg29 ^= state.reg45;
        state.reg141 ^= state.reg29;
        state.reg141 = state.reg156 | state.reg141;
        state.reg141 ^= state.reg152;
        state.reg160 ^= state.reg141;
        // The final steps combine the new reg160 with reg110 and reg145: reg152 = (reg145 | reg160
        // | reg110) ^ reg110, reg29 = (reg145 | reg160) ^ reg160, which is reg145 & ~reg160, and
        // reg45 = reg160 & ~reg145; these stay in the shared state after the method returns.
        state.reg141 = state.reg160 | state.reg110;
        state.reg152 = state.reg145 | state.reg141;
        state.reg152 ^= state.reg110;
        state.reg29 = state.reg145 | state.reg160;
        state.reg29 ^= state.reg160;
        state.reg45 = state.reg160 & ~state.reg145;
    }
}
