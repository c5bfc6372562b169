package unnamed;

/**
 * The words shared by the bitsliced rounds (BitsliceRound, BitsliceRound2, StateRound, StateRound2,
 * RoundFunction). Each round reads and rewrites these fields in place; every bit position of a
 * word is one independent lane.
 */
final class CipherState {
    // BitsliceRound
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w13, w14, w15, w16, w17, w18, w19, w20,
        w21, w22, w23, w24, w25, w26, w27, w28, w29, w31, w32, w33, w34, w35, w36, w37, w38, w39,
        w40, w41, w42, w44, w45, w47, w48, w49, w50, w52, w53, w54, w56, w57, w58, w59, w60, w61,
        w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79,
        w80, w81, w82, w84, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98, w99,
        w100, w101, w102, w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115,
        w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130,
        w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145,
        w146, w147, w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161, w162,
        w163, w164;
    // BitsliceRound2
    int wordA, worda, wordaA, wordaa, wordab, wordaD, wordad, wordaE, wordae, wordaF, wordaf,
        wordaG, wordag, wordaH, wordaI, wordai, wordaJ, wordaK, wordaL, wordal, wordaM, wordam,
        wordaN, wordan, wordaO, wordao, wordaP, wordap, wordaQ, wordaq, wordaR, wordar, wordaS,
        wordas, wordaT, wordat, wordaU, wordau, wordaV, wordav, wordaW, wordaw, wordaX, wordaY,
        worday, wordB, wordb, wordbA, wordba, wordbB, wordbb, wordbC, wordbD, wordbE, wordbe,
        wordbF, wordbf, wordbG, wordbg, wordbH, wordbh, wordbI, wordbi, wordbJ, wordbj, wordbK,
        wordbk, wordbL, wordbl, wordbM, wordbN, wordbn, wordbO, wordbo, wordbp, wordbQ, wordBr,
        wordbR, wordbS, wordbs, wordbT, wordbt, wordbU, wordbu, wordbV, wordbv, wordbw, wordbX,
        wordbx, wordbY, wordby, wordbZ, wordC, wordc, wordcA, wordca, wordcB, wordcb, wordcC,
        wordcc, wordcD, wordcE, wordce, wordcF, wordcf, wordcg, wordch, wordci, wordcj, wordck,
        wordcl, wordcm, wordcp, wordcq, wordcr, wordcs, wordct, wordcu, wordcv, wordcw, wordcx,
        wordcy, wordcz, wordD, wordd, wordE, worde, wordF, wordf, wordg, wordH, wordh, wordI, wordi,
        wordJ, wordK, wordk, wordL, wordl, wordM, wordm, wordN, wordn, wordO, wordo, wordP, wordp,
        wordQ, wordR, wordr, wordS, words, wordT, wordt, wordu, wordV, wordv, wordW, wordX, wordx,
        wordY, wordy, wordZ;
    // StateRound
    int regA, rega, regaA, regaa, regaB, regab, regaC, regac, regaD, regad, regaE, regae, regaF,
        regaf, regag, regaH, regah, regaI, regai, regaJ, regaj, regaK, regak, regaL, regal, regaM,
        regam, regaN, regan, regaO, regao, regaP, regap, regaQ, regaq, regaR, regar, regaS, regas,
        regaT, regat, regaU, regau, regaV, regav, regaW, regaw, regaX, regax, regaY, regay, regaZ,
        regaz, regB, regb, regbA, regba, regbB, regbb, regbC, regbc, regbD, regbd, regbE, regbe,
        regbf, regbG, regbg, regbH, regbh, regbI, regbi, regbJ, regbj, regbK, regbk, regbL, regbl,
        regbM, regbm, regbN, regbn, regbO, regbo, regbP, regbp, regbQ, regbq, regbR, regbr, regbS,
        regbs, regbT, regbU, regbu, regbV, regbv, regbW, regbw, regbX, regbx, regbY, regby, regbZ,
        regbz, regc, regcA, regca, regcB, regcb, regcC, regcc, regcD, regcd, regcE, regce, regcF,
        regcf, regcG, regcg, regch, regci, regcj, regck, regcl, regcm, regcn, regco, regcp, regcq,
        regcr, regcs, regct, regcu, regcv, regcw, regcx, regcy, regcz, regD, regd, regE, rege, regF,
        regG, regg, regH, regh, regI, regi, regJ, regj, regK, regk, regL, regl, regM, regm, regN,
        regn, regO, rego, regP, regp, regQ, regq, regR, regr, regS, regs, regT, regt, regU, regV,
        regv, regW, regw, regx, regY, regy, regZ, regz;
    // StateRound2
    int A, a, aA, aa, aB, aC, ac, aD, ad, ae, aF, af, aG, ag, aH, ah, aI, ai, aJ, aj, aK, ak, aL,
        al, aM, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av, aW, aw,
        aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd, bE, be, bF, bf, bG, bg, bH,
        bh, bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bO, bo, bP, bp, bQ, bq, bR, br, bS, bs, bT,
        bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C, c, cA, ca, cB, cb, cC, cc, cD, cd,
        cE, cF, cf, cG, cg, cH, ch, cI, ci, cJ, cj, cK, ck, cL, cM, cm, cn, co, cp, cq, cr, ct, cu,
        cv, cx, cy, cz, D, d, E, e, F, G, g, H, h, I, i, J, j, K, k, L, l, M, m, N, n, O, o, P, p,
        Q, q, R, r, S, s, T, t, U, u, V, v, W, w, X, x, Y, y, Z, z;
    // RoundFunction
    int reg1, reg2, reg3, reg4, reg5, reg6, reg7, reg8, reg9, reg10, reg11, reg12, reg13, reg14,
        reg15, reg16, reg17, reg18, reg19, reg20, reg21, reg22, reg23, reg24, reg25, reg26, reg27,
        reg28, reg29, reg30, reg31, reg32, reg33, reg34, reg35, reg36, reg37, reg38, reg39, reg40,
        reg41, reg42, reg43, reg44, reg45, reg46, reg47, reg48, reg49, reg50, reg51, reg52, reg53,
        reg54, reg55, reg56, reg57, reg58, reg59, reg60, reg61, reg62, reg63, reg64, reg65, reg66,
        reg67, reg68, reg69, reg70, reg71, reg72, reg73, reg74, reg75, reg76, reg77, reg78, reg79,
        reg80, reg81, reg82, reg83, reg84, reg85, reg86, reg87, reg88, reg89, reg90, reg91, reg92,
        reg93, reg94, reg95, reg96, reg97, reg98, reg99, reg100, reg101, reg102, reg103, reg104,
        reg105, reg106, reg107, reg108, reg109, reg110, reg111, reg112, reg113, reg114, reg115,
        reg116, reg117, reg118, reg119, reg120, reg121, reg122, reg123, reg124, reg125, reg126,
        reg127, reg128, reg129, reg130, reg131, reg132, reg133, reg134, reg135, reg136, reg137,
        reg138, reg139, reg140, reg141, reg142, reg143, reg144, reg145, reg146, reg147, reg148,
        reg149, reg150, reg151, reg152, reg153, reg154, reg155, reg156, reg157, reg158, reg159,
        reg160;
}
