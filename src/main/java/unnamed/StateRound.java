/*
 * Runs one fixed boolean circuit over a shared CipherState. transformBlock reads and rewrites
 * dozens of the state's integer fields through a straight-line chain of bitwise AND, OR, XOR and
 * AND-NOT assignments, with no loops or branches, so the path through the code never depends on
 * the field values. Because every operator is bitwise, each bit position of a field is computed
 * independently, and every bit lane goes through the same circuit. Many fields are scratch values
 * that are overwritten and reread within one call. Others take a new term XORed into their
 * previous value, which carries results from one call to the next, so the order of the steps
 * cannot change.
 */
package unnamed;

/**
 * The class has no fields besides the state reference, so every effect of a call lands in that
 * CipherState.
 */
final class StateRound implements BlockTransform
{
  /**
   * Being final, the reference keeps each round bound to the state it was built with. The object
   * it points to stays mutable and is rewritten by every transformBlock call.
   */
  final CipherState  state;

  /**
   * The state is held by reference, so each call to transformBlock changes that same CipherState. Two
   * threads calling transformBlock on rounds that share one state would interleave their writes, because
   * there is no synchronization.
   */
  StateRound( final CipherState state )
  {
    // No null check is made here, so a null state fails with a NullPointerException only at the
    // first field access inside transformBlock.
    this.state = state;
  }

  /**
   * Each statement writes one state field from at most two fields, and later statements read those
   * writes, so the method's effect is the composition of every step in this exact order. A field
   * name does not keep one meaning through the method. regbK, for example, is set to regal | regF,
   * rebuilt from regaD and regN & regF, narrowed by regad, and reused several more times as
   * scratch.
   */
  @Override
  public void transformBlock( final byte[] input,
                       final byte[] output )
  {

    // regaD still holds its value from before this call, and it is overwritten a few steps below,
    // so this XOR must come first. Over the incoming values, these three lines leave regaF = regbK
    // ^ (regci & ~(regaD ^ regaF)).
    state.regaF = (state.regaD ^ state.regaF);
    // Worked on the low four bits: regci = 1010 and regaF = 0110 give ~regaF = ...1001 and a
    // result of 1000. Bits of regci survive only where regaF is clear.
    state.regaF = (state.regci & (~state.regaF));
    state.regaF = (state.regbK ^ state.regaF);
    // regF takes the new term XORed into its old value. The refreshed regF is read by most of the
    // block that follows, so it must be updated before any of those steps.
    state.regF = (state.regaF ^ state.regF);
    // regaF is free for reuse here because its previous term has already been folded into regF.
    state.regaF = (state.regp | state.regF);

    // regbK is replaced only after the first steps read its old value. From here until it is
    // rebuilt below, it means regal | regF.
    state.regbK = (state.regal | state.regF);
    // regaD's entry value was consumed in the first step, so it can now hold regF & regal. The
    // next use, in regs, must come before regaD is rewritten as regF & regp.
    state.regaD = (state.regF & state.regal);

    state.regs = (state.regN & state.regaD);

    // Example: regal = 1100 and regF = 1010 give regbZ = 0110. With regN = 0011, regN & ~regbZ is
    // 0001, which is then XORed with regbK to form regbX.
    state.regbZ = (state.regal ^ state.regF);
    state.regbX = (state.regN & (~state.regbZ));
    state.regbX = (state.regbK ^ state.regbX);
    state.regW = (state.regN & state.regbZ);
    // The pair computes regbZ ^ (regN & regbZ), which equals regbZ & ~regN. With regbZ = 0110 and
    // regN = 0011, regW is 0100.
    state.regW = (state.regbZ ^ state.regW);
    state.regce = (state.regN & (~state.regbZ));
    state.regaR = (state.regbZ ^ state.regN);

    state.regag = (state.regN & (~state.regF));
    state.regcw = (state.regN & state.regF);
    // This still reads regbK as regal | regF. The reassignment of regbK on the next line would
    // otherwise change regcw.
    state.regcw = (state.regbK ^ state.regcw);
    state.regbK = (state.regN & state.regF);
    // regbK becomes regaD ^ (regN & regF), where regaD still holds regF & regal from above.
    state.regbK = (state.regaD ^ state.regbK);

    // regaD's previous value has already fed regs and regbK, so it can be replaced here.
    state.regaD = (state.regF & state.regp);

    state.regcx = (state.regal & (~state.regF));
    // Example: regal = 1100 and regF = 1010 give regcx = 0100. With regN = 0111, regcy = regN &
    // ~regcx = 0011.
    state.regcy = (state.regN & (~state.regcx));

    state.regcz = (state.regcx | state.regF);
    state.regcA = (state.regN & state.regcz);
    state.regcA = (state.regcx ^ state.regcA);
    // regbR folds in regcz (regcx | regF) on top of the value it held on entry. regcz is then
    // reused as a scratch term.
    state.regbR = (state.regcz ^ state.regbR);
    state.regcz = (state.regN & state.regcz);
    state.regcz = (state.regbZ ^ state.regcz);
    // regcx is reused here after its earlier value fed regcA and regcz.
    state.regcx = (state.regN & (~state.regcx));
    state.regbZ = (state.regN & state.regF);
    state.regbZ = (state.regal ^ state.regbZ);
    state.regcB = (state.regN & (~state.regF));

    state.regcC = (state.regF & (~state.regal));
    // regF & ~(regF & ~regal) simplifies to regF & regal. With regF = 1010 and regal = 1100, regcC
    // = 0010 and regcD = 1000.
    state.regcD = (state.regF & (~state.regcC));
    state.regcy = (state.regcD ^ state.regcy);
    // regaH accumulates this term. Further down, it is masked by the updated regV and then XORed
    // with a later regcx.
    state.regaH = (state.regcD ^ state.regaH);

    state.regcD = (state.regN & (~state.regcC));
    // regcD is rebuilt as regcC ^ (regN & ~regcC), which equals regcC | regN. With regcC = 0010
    // and regN = 0101, the result is 0111.
    state.regcD = (state.regcC ^ state.regcD);
    state.regcB = (state.regcC ^ state.regcB);
    state.regcE = (state.regN & (~state.regcC));
    state.regcE = (state.regF ^ state.regcE);
    state.regcF = (state.regcC ^ state.regN);

    // regy is written only near the end of the method, so this reads the value it held when the
    // call began.
    state.regbP = (state.regy ^ state.regbP);
    state.regcG = (state.regbP & state.regbT);
    state.regcG = (state.regak ^ state.regcG);
    state.regcG = (state.regO & (~state.regcG));
    // Over these four steps, regcG = regco ^ (regO & ~(regak ^ (regbP & regbT))). regO is still
    // its entry value, because it is rewritten only much later.
    state.regcG = (state.regco ^ state.regcG);

    state.regbd = (state.regcG ^ state.regbd);

    // regbd must absorb regcG before regL reads it. regL is then combined with regh once regh has
    // been updated.
    state.regL = (state.regbd ^ state.regL);

    state.regbq = (state.regbP ^ state.regbq);
    state.regbq = (state.regO & (~state.regbq));
    state.regbq = (state.regaz ^ state.regbq);
    state.regbq = (state.regbq & (~state.regG));
    // regz and then regaZ take on the refreshed regbP in turn, and the new regaZ is mixed into
    // regbq before regbq reaches regaL.
    state.regz = (state.regbP ^ state.regz);
    state.regaZ = (state.regz ^ state.regaZ);
    state.regbq = (state.regaZ ^ state.regbq);

    state.regaL = (state.regbq ^ state.regaL);

    // regbz is refreshed only further down, so rega is cleared wherever the entry value of regbz
    // has a set bit.
    state.rega = (state.rega & (~state.regbz));
    state.regcn = (state.rega ^ state.regcn);
    state.regbf = (state.regcn ^ state.regbf);
    state.regbf = (state.regax & (~state.regbf));
    state.regbf = (state.regq ^ state.regbf);

    // regQ is updated twice per call. Every step between here and its second update, near the end,
    // reads this first value.
    state.regQ = (state.regbf ^ state.regQ);

    // regbf has already been folded into regQ, so the field is reused to hold regbW ^ regQ.
    state.regbf = (state.regbW ^ state.regQ);
    state.regaC = (state.regQ & (~state.regaC));
    state.regbL = (state.regQ & state.regbL);
    state.regbL = (state.regbV ^ state.regbL);
    state.regbL = (state.regA & (~state.regbL));

    state.regbV = (state.regQ & (~state.regI));
    // regn is read here before the next lines overwrite it with regah ^ (regQ & regY), so this
    // step must stay ahead of them.
    state.regbV = (state.regn ^ state.regbV);
    state.regbV = (state.regA & state.regbV);
    state.regn = (state.regQ & state.regY);
    state.regn = (state.regah ^ state.regn);

    state.regbO = (state.regQ & state.regbO);
    state.regbO = (state.regA & state.regbO);
    state.regbO = (state.regaC ^ state.regbO);
    // OR with regbu forces the bit to 1 wherever regbu is set. The same pattern is used for regcj
    // and regbV, while regav is forced to 0 there by an AND-NOT. All of these steps see regbu's
    // entry value, because regbu is updated only later.
    state.regbO = (state.regbu | state.regbO);
    state.regaA = (state.regQ & state.regaA);
    state.regaA = (state.regbI ^ state.regaA);
    state.regB = (state.regQ & state.regB);
    state.regB = (state.regA & (~state.regB));

    state.regcj = (state.regQ & (~state.regcj));
    state.regcj = (state.regbW ^ state.regcj);
    state.regcj = (state.regA & (~state.regcj));
    state.regcj = (state.regaA ^ state.regcj);
    state.regcj = (state.regbu | state.regcj);

    state.regaa = (state.regQ & (~state.regaa));
    state.regaa = (state.regbH ^ state.regaa);
    state.regbL = (state.regaa ^ state.regbL);
    // regaa is narrowed by regQ and XORed with regbH, then passed through regbL into regcj, whose
    // final value feeds regh.
    state.regcj = (state.regbL ^ state.regcj);

    // With regh = 1100 and regL = 1010, the masks below are regcj = 0100, regbL = 1110, regaa =
    // regbL & ~regL = 0100 (the same bits as regcj), regbH = 1000 and regaA = 0010.
    state.regh = (state.regcj ^ state.regh);

    state.regaD = (state.regh & (~state.regaD));
    state.regcj = (state.regh & (~state.regL));
    state.regbL = (state.regL | state.regh);
    state.regaa = (state.regbL & (~state.regL));
    state.regbH = (state.regh & state.regL);

    state.regaA = (state.regL & (~state.regh));

    state.regaB = (state.regQ & state.regaB);
    state.regaB = (state.regbc ^ state.regaB);
    state.regbV = (state.regaB ^ state.regbV);
    state.regbV = (state.regbu | state.regbV);
    state.regbg = (state.regQ & (~state.regbg));
    state.regbg = (state.regbm ^ state.regbg);
    state.regbg = (state.regA & state.regbg);
    // regn here is the value rebuilt from regQ and regY above, not the one read earlier into
    // regbV.
    state.regbg = (state.regn ^ state.regbg);

    state.regbV = (state.regbg ^ state.regbV);

    // regV absorbs regbV. The new regV then masks several terms below, beginning with regaH.
    state.regV = (state.regbV ^ state.regV);

    // Only the bits where the new regV is set and regaH is clear remain. For example, regV = 1100
    // and regaH = 0110 give 1000.
    state.regaH = (state.regV & (~state.regaH));
    state.regck = (state.regQ & state.regck);
    state.regck = (state.regJ ^ state.regck);
    state.regck = (state.regA & state.regck);
    state.regck = (state.regbf ^ state.regck);
    state.regbM = (state.regQ & (~state.regbM));
    state.regbM = (state.regbo ^ state.regbM);
    state.regav = (state.regQ & (~state.regav));
    state.regav = (state.regar ^ state.regav);
    state.regav = (state.regA & (~state.regav));

    state.regav = (state.regbM ^ state.regav);

    // AND-NOT with regbu forces these bits to 0 wherever regbu's entry value is set.
    state.regav = (state.regav & (~state.regbu));

    state.regav = (state.regck ^ state.regav);

    state.regcf = (state.regav ^ state.regcf);

    // regav has been folded into regcf, so the field is reused as regcf | regbE.
    state.regav = (state.regcf | state.regbE);

    // This reads regd's entry value before regd is reused further down.
    state.regd = (state.regd & (~state.regQ));
    state.regd = (state.regbI ^ state.regd);
    state.regB = (state.regd ^ state.regB);
    state.regbO = (state.regB ^ state.regbO);
    state.regv = (state.regbO ^ state.regv);

    state.regt = (state.regt & (~state.rega));
    // regbn is written only later in the method, so this step, like the other early reads of
    // regbn, uses its entry value.
    state.regt = (state.regbn & (~state.regt));

    state.regt = (state.regbB ^ state.regt);

    state.regby = (state.regt ^ state.regby);

    // First of regM's two updates. The long block that follows reads this value, until the later
    // XOR with regcr replaces it.
    state.regM = (state.regby ^ state.regM);

    state.regby = (state.regM & (~state.regao));
    state.regby = (state.regR ^ state.regby);

    state.regt = (state.regby & (~state.regac));

    // regac splits regby in two. regt keeps regby's bits where regac is clear, and regby becomes
    // regby | regac. With regby = 0110 and regac = 0011, regt = 0100 and regby = 0111.
    state.regby = (state.regac | state.regby);
    state.regbB = (state.regcb ^ state.regM);
    state.regbO = (state.regbB & (~state.regac));
    state.regbh = (state.regbB ^ state.regbh);

    state.regB = (state.regbv ^ state.regM);
    state.regB = (state.regB & (~state.regac));

    state.regd = (state.regM & state.regci);
    state.regd = (state.regR ^ state.regd);
    state.regaK = (state.regaK | state.regM);
    // regr is read here, inside regaK, before it is rebuilt from regaq and regbC a few steps
    // below.
    state.regaK = (state.regr ^ state.regaK);

    state.regbN = (state.regM | state.regbN);
    // regba's value enters regbN before regba is replaced by regaf ^ regM.
    state.regbN = (state.regba ^ state.regbN);
    state.regbN = (state.regbC | state.regbN);
    state.regba = (state.regaf ^ state.regM);
    state.regaW = (state.regba ^ state.regaW);
    state.regba = (state.regM & (~state.regci));
    state.regba = (state.regcb ^ state.regba);

    state.regaM = (state.regaM | state.regM);
    state.regaM = (state.regaS ^ state.regaM);
    state.regr = (state.regaq | state.regM);
    state.regr = (state.regbC | state.regr);

    state.regbI = (state.regM & state.regR);
    state.regck = (state.regbI & (~state.regac));

    state.regbM = (state.regM & state.regE);
    // regE ^ (regM & regE) equals regE & ~regM. With regE = 1100 and regM = 1010, regbM = 0100.
    state.regbM = (state.regE ^ state.regbM);
    state.regbO = (state.regbM ^ state.regbO);
    state.regbM = (state.regM & (~state.regaN));
    state.regbM = (state.regR ^ state.regbM);
    state.regt = (state.regbM ^ state.regt);

    state.regt = (state.regay | state.regt);
    state.regbQ = (state.regM & state.regbQ);
    state.regbQ = (state.regbw ^ state.regbQ);
    state.regbM = (state.regbD & (~state.regM));
    state.regbM = (state.regaO ^ state.regbM);
    state.regbM = (state.regbM & (~state.regbC));
    state.regbM = (state.regbj ^ state.regbM);
    state.regbM = (state.regae & (~state.regbM));
    // Over the steps since the reuse of regbM began, it takes the form regaW ^ (regae & ~(regbj ^
    // ((regaO ^ (regbD & ~regM)) & ~regbC))), and the next line folds it into regbi.
    state.regbM = (state.regaW ^ state.regbM);

    state.regbi = (state.regbM ^ state.regbi);

    state.regbM = (state.regM & state.regE);
    state.regbM = (state.regbM & (~state.regac));

    state.regaW = (state.regM & (~state.regE));
    state.regaW = (state.regR ^ state.regaW);
    state.regaW = (state.regaW & (~state.regac));
    state.regaW = (state.regba ^ state.regaW);
    state.regaW = (state.regaW & (~state.regay));
    state.regaW = (state.regd ^ state.regaW);
    // The OR with regU sets every bit where regU is set, regardless of the terms built above.
    state.regaW = (state.regU | state.regaW);

    state.regd = (state.regM & state.regbw);
    state.regr = (state.regd ^ state.regr);
    state.regr = (state.regae & state.regr);
    state.regd = (state.regM & (~state.regci));
    state.regd = (state.regbJ ^ state.regd);
    // regd now holds regbJ ^ (regM & ~regci). It is captured in regba and regbM before regd is
    // reused again.
    state.regba = (state.regac | state.regd);

    state.regbM = (state.regd ^ state.regbM);
    state.regbU = (state.regbU | state.regM);
    state.regbU = (state.regaJ ^ state.regbU);
    state.regbU = (state.regbU & (~state.regbC));
    state.regbU = (state.regaK ^ state.regbU);
    state.regaK = (state.regM & state.regci);
    // regaK's earlier value has already fed regbU, so regaK is rebuilt from regM, regci and regbJ.
    state.regaK = (state.regbJ ^ state.regaK);

    state.regB = (state.regaK ^ state.regB);
    state.regB = (state.regay | state.regB);
    state.regB = (state.regbO ^ state.regB);
    state.regB = (state.regB | state.regU);
    state.regbO = (state.regM & state.regcb);
    state.regbO = (state.regbJ ^ state.regbO);
    state.regan = (state.regM & state.regan);
    state.regan = (state.regas ^ state.regan);
    state.regbN = (state.regan ^ state.regbN);
    state.regan = (state.regM & (~state.regbJ));
    state.regan = (state.regcb ^ state.regan);
    // regan holds regcb ^ (regM & ~regbJ) here. It feeds regbS, then regck, then regaN, so it must
    // stay unchanged until those reads are done.
    state.regbS = (state.regan ^ state.regbS);

    state.regck = (state.regan ^ state.regck);

    state.regck = (state.regck & (~state.regay));

    state.regaf = (state.regaf | state.regM);
    state.regaf = (state.regas ^ state.regaf);
    state.regaf = (state.regbC | state.regaf);
    state.regaf = (state.regaM ^ state.regaf);
    state.regaf = (state.regae & state.regaf);

    state.regaf = (state.regbN ^ state.regaf);

    // regZ takes the fully built regaf XORed into its previous value. Afterwards regaf is free for
    // reuse.
    state.regZ = (state.regaf ^ state.regZ);
    state.regaf = (state.regM & state.regE);
    state.regaf = (state.regaN ^ state.regaf);

    state.regaN = (state.regac & (~state.regaf));
    state.regaN = (state.regan ^ state.regaN);
    state.regaN = (state.regaN & (~state.regay));
    state.regaN = (state.regbM ^ state.regaN);

    state.regaN = (state.regU | state.regaN);

    state.regaf = (state.regac | state.regaf);
    state.regaf = (state.regbI ^ state.regaf);
    state.regaf = (state.regay | state.regaf);
    state.regaf = (state.regbS ^ state.regaf);
    state.regaf = (state.regaf & (~state.regU));

    state.regbS = (state.regM & (~state.regao));
    state.regbS = (state.regac | state.regbS);
    state.regbS = (state.regbO ^ state.regbS);
    state.regt = (state.regbS ^ state.regt);
    state.regaW = (state.regt ^ state.regaW);

    // regj absorbs regaW. The next lines derive masks from regj, regbE and regal.
    state.regj = (state.regaW ^ state.regj);
    state.regaW = (state.regj ^ state.regbE);

    state.regt = (state.regaW & (~state.regal));
    state.regbS = (state.regbE & (~state.regj));
    state.regbO = (state.regbS & state.regal);

    // regbI receives the same value as regbS, regbE & ~regj. The two are then modified along
    // different paths.
    state.regbI = (state.regbE & (~state.regj));

    state.regbM = (state.regbE & state.regj);
    // regj ^ (regbE & regj) equals regj & ~regbE. For regj = 1010 and regbE = 0110, regbM = 1000.
    state.regbM = (state.regj ^ state.regbM);
    state.regt = (state.regbM ^ state.regt);
    state.regt = (state.regaL & (~state.regt));
    // This reads regbD's entry value, because regbD has not yet been assigned in this call.
    state.regbD = (state.regM & (~state.regbD));
    state.regbD = (state.regbw ^ state.regbD);
    state.regbD = (state.regbC | state.regbD);
    state.regbD = (state.regbQ ^ state.regbD);
    state.regbD = (state.regae & (~state.regbD));

    state.regbD = (state.regbU ^ state.regbD);

    // regad absorbs regbD. Most of the steps that follow select between previously built terms by
    // ANDing with regad or its complement.
    state.regad = (state.regbD ^ state.regad);
    state.regbK = (state.regbK & state.regad);

    state.regbK = (state.regbX ^ state.regbK);

    state.regbK = (state.regV & (~state.regbK));

    state.regcx = (state.regad | state.regcx);
    state.regcx = (state.regbX ^ state.regcx);

    state.regaH = (state.regcx ^ state.regaH);

    state.regag = (state.regag & (~state.regad));
    state.regag = (state.regbR ^ state.regag);
    state.regag = (state.regV & state.regag);

    state.regcx = (state.regcy & state.regad);
    state.regcx = (state.regce ^ state.regcx);
    state.regbK = (state.regcx ^ state.regbK);

    // Bits of regbK are kept only where regaL is clear, and the result is XORed with regaH before
    // regaI absorbs it.
    state.regbK = (state.regaL & (~state.regbK));

    state.regbK = (state.regaH ^ state.regbK);
    state.regaI = (state.regbK ^ state.regaI);

    state.regbK = (state.regad & state.regbR);
    state.regbK = (state.regal ^ state.regbK);

    state.regcF = (state.regad & (~state.regcF));
    state.regcF = (state.regi ^ state.regcF);

    state.regcF = (state.regV & (~state.regcF));

    state.regcC = (state.regcC & state.regad);
    state.regcC = (state.regcA ^ state.regcC);
    state.regcC = (state.regV & (~state.regcC));
    state.regcC = (state.regbK ^ state.regcC);

    state.regbK = (state.regcB & state.regad);
    state.regbK = (state.regcD ^ state.regbK);
    state.regbK = (state.regV & state.regbK);

    state.regcD = (state.regad | state.regal);
    state.regcD = (state.regaR ^ state.regcD);
    state.regcA = (state.regad & (~state.regaR));
    state.regcA = (state.regbZ ^ state.regcA);
    state.regcA = (state.regV & state.regcA);
    state.regcA = (state.regcD ^ state.regcA);

    state.regcE = (state.regcE & (~state.regad));
    state.regcE = (state.regbR ^ state.regcE);
    state.regcy = (state.regad & (~state.regcy));
    state.regcy = (state.regal ^ state.regcy);
    state.regcF = (state.regcy ^ state.regcF);
    state.regcF = (state.regaL & (~state.regcF));

    state.regcF = (state.regcA ^ state.regcF);

    // regae has not been assigned yet in this call, so its entry value is XORed into regcF here.
    state.regcF = (state.regcF ^ state.regae);

    state.regcw = (state.regad & (~state.regcw));
    state.regcw = (state.regaR ^ state.regcw);
    state.regag = (state.regcw ^ state.regag);
    state.regs = (state.regs & state.regad);
    state.regs = (state.regW ^ state.regs);

    state.regbK = (state.regs ^ state.regbK);
    state.regbK = (state.regaL & (~state.regbK));
    state.regbK = (state.regcC ^ state.regbK);
    state.regk = (state.regbK ^ state.regk);
    state.regcB = (state.regcB & state.regad);
    state.regcB = (state.regcz ^ state.regcB);
    state.regcB = (state.regV & (~state.regcB));

    state.regcB = (state.regcE ^ state.regcB);

    state.regcB = (state.regaL & state.regcB);

    state.regcB = (state.regag ^ state.regcB);
    // regbu is updated here. Every masking step above used its entry value, and the masking steps
    // below see this new one.
    state.regbu = (state.regcB ^ state.regbu);
    state.regaS = (state.regM & (~state.regaS));
    state.regaS = (state.regaq ^ state.regaS);
    state.regaS = (state.regaS & (~state.regbC));
    state.regaq = (state.regM & (~state.regE));
    state.regaq = (state.regbJ ^ state.regaq);
    state.regaq = (state.regaq & state.regac);
    state.regaq = (state.regbB ^ state.regaq);
    state.regbB = (state.regM & (~state.regci));
    state.regbB = (state.regbv ^ state.regbB);
    state.regba = (state.regbB ^ state.regba);

    state.regck = (state.regba ^ state.regck);
    state.regaf = (state.regck ^ state.regaf);

    // regbz changes only at this point. The early clearing of rega used the old value, and later
    // reads use this one.
    state.regbz = (state.regaf ^ state.regbz);

    state.regbv = (state.regM & state.regbv);
    state.regbv = (state.regE ^ state.regbv);
    state.regbv = (state.regac | state.regbv);
    state.regbv = (state.regd ^ state.regbv);
    state.regbv = (state.regbv & (~state.regay));
    state.regbv = (state.regaq ^ state.regbv);
    state.regaN = (state.regbv ^ state.regaN);
    state.regbr = (state.regaN ^ state.regbr);

    // regaN's term is already folded into regbr, so the field is reused as regbr | regH.
    state.regaN = (state.regbr | state.regH);

    state.regbv = (state.regbY & (~state.regbr));
    state.regao = (state.regM & (~state.regao));
    state.regao = (state.regbx ^ state.regao);
    state.regby = (state.regao ^ state.regby);
    state.regby = (state.regay | state.regby);
    state.regby = (state.regbh ^ state.regby);

    state.regB = (state.regby ^ state.regB);

    // regaj absorbs regB. The block that follows builds many masks from regaj together with regh,
    // regL, regF and regp.
    state.regaj = (state.regB ^ state.regaj);
    state.regB = (state.regaj & (~state.regh));

    state.regby = (state.regaj & state.regh);
    state.regby = (state.regL ^ state.regby);
    state.regbh = (state.regaj & state.regbH);
    state.regao = (state.regaj & state.regh);
    state.regao = (state.regbL ^ state.regao);
    state.regbx = (state.regF & (~state.regaj));
    state.regaq = (state.regaj & (~state.regp));
    state.regd = (state.regaj & state.regaA);
    state.regd = (state.regbH ^ state.regd);
    state.regaf = (state.regaj & (~state.regh));
    state.regaf = (state.regbH ^ state.regaf);
    state.regck = (state.regaj & (~state.regL));
    state.regck = (state.regbL ^ state.regck);
    state.regba = (state.regaa ^ state.regaj);

    // With regaj = 1100 and regF = 1010, regbB = 1110 and regbJ = regbB & ~regF = 0100, which is
    // regaj & ~regF.
    state.regbB = (state.regaj | state.regF);
    state.regbJ = (state.regbB & (~state.regF));
    state.regcB = (state.regp | state.regbB);
    state.regag = (state.regbB & (~state.regp));
    state.regcE = (state.regaj & state.regF);
    state.regcz = (state.regF & (~state.regcE));
    state.regbK = (state.regcz & (~state.regp));
    state.regcC = (state.regp | state.regcz);
    state.regs = (state.regbL ^ state.regaj);
    state.regW = (state.regaj & state.regh);
    state.regcw = (state.regaj ^ state.regF);

    state.regaR = (state.regaj & (~state.regbH));
    state.regaR = (state.regh ^ state.regaR);
    state.regaa = (state.regaj & (~state.regaa));
    state.regaa = (state.regL ^ state.regaa);

    state.regcA = (state.regaj & state.regaA);
    state.regcA = (state.regh ^ state.regcA);
    state.regcy = (state.regaj & (~state.regF));
    state.regcy = (state.regcy & (~state.regp));
    state.regbR = (state.regaj & state.regcj);
    state.regbR = (state.regbH ^ state.regbR);
    state.regcD = (state.regaj & state.regh);
    state.regcD = (state.regbH ^ state.regcD);
    // regbH still held regh & regL through all the reads above, so its reuse must come after them.
    state.regbH = (state.regM & (~state.regE));
    state.regbH = (state.regbj ^ state.regbH);
    state.regaS = (state.regbH ^ state.regaS);
    state.regr = (state.regaS ^ state.regr);
    // regD absorbs regr. The steps after it choose between terms by regD and mask them with regab
    // and regT.
    state.regD = (state.regr ^ state.regD);
    state.regr = (state.regD & (~state.regh));
    state.regr = (state.regby ^ state.regr);
    state.regcA = (state.regcA & (~state.regD));

    state.regcA = (state.regs ^ state.regcA);
    state.regs = (state.regbh & (~state.regD));
    state.regs = (state.regL ^ state.regs);

    state.regs = (state.regs & (~state.regab));
    state.regbR = (state.regbR & (~state.regD));
    state.regbR = (state.regW ^ state.regbR);

    state.regbL = (state.regbL | state.regD);
    state.regbL = (state.regao ^ state.regbL);

    state.regbL = (state.regbL & (~state.regab));
    state.regao = (state.regcD & (~state.regD));
    state.regao = (state.regaA ^ state.regao);
    state.regao = (state.regao & (~state.regab));
    state.regaA = (state.regcj & (~state.regD));
    state.regaA = (state.regcD ^ state.regaA);
    state.regaA = (state.regaA & (~state.regab));

    state.regaA = (state.regbR ^ state.regaA);

    // regT & ~x keeps only the bits where regT is set and x is clear. For example, regT = 1110 and
    // x = 0101 give 1010.
    state.regaA = (state.regT & (~state.regaA));
    state.regbR = (state.regD & (~state.regh));
    state.regbR = (state.regcj ^ state.regbR);

    state.regcj = (state.regd & (~state.regD));
    state.regcj = (state.regaa ^ state.regcj);
    state.regao = (state.regcj ^ state.regao);
    state.regao = (state.regT & (~state.regao));
    state.regcj = (state.regv & (~state.regD));
    state.regaa = (state.regD | state.regba);
    state.regaa = (state.regaa & (~state.regab));

    state.regck = (state.regck | state.regD);
    state.regck = (state.regaf ^ state.regck);
    state.regck = (state.regab | state.regck);

    state.regck = (state.regr ^ state.regck);
    state.regaA = (state.regck ^ state.regaA);

    // regc takes the combined term in regaA. regaA is then reused as regD & regB.
    state.regc = (state.regaA ^ state.regc);
    state.regaA = (state.regD & state.regB);
    state.regaA = (state.regaA & (~state.regab));

    state.regaA = (state.regbR ^ state.regaA);
    state.regaA = (state.regT & (~state.regaA));
    state.regbR = (state.regaR & (~state.regD));
    state.regbR = (state.regby ^ state.regbR);
    state.regaa = (state.regbR ^ state.regaa);

    state.regao = (state.regaa ^ state.regao);
    state.regcd = (state.regao ^ state.regcd);

    state.regbh = (state.regD & (~state.regbh));
    state.regbh = (state.regaR ^ state.regbh);

    state.regs = (state.regbh ^ state.regs);
    state.regba = (state.regD & (~state.regba));
    state.regba = (state.regby ^ state.regba);
    state.regbL = (state.regba ^ state.regbL);
    state.regbL = (state.regT & (~state.regbL));
    state.regbL = (state.regs ^ state.regbL);
    // rege absorbs regbL. rege is next read when regY is updated, in the masks built from the two.
    state.rege = (state.regbL ^ state.rege);
    state.regB = (state.regD & state.regB);

    state.regB = (state.regd ^ state.regB);
    state.regB = (state.regab | state.regB);
    state.regB = (state.regcA ^ state.regB);
    state.regaA = (state.regB ^ state.regaA);
    // With regcF = 1100 and regw = 1010, the lines below give regaA = 1110, regB = 0110, regcA =
    // 0100, regd = 1110, regbL = 0010, regs = regw & regcF = 1000 and regba = 1000.
    state.regw = (state.regaA ^ state.regw);

    state.regaA = (state.regcF | state.regw);

    state.regB = (state.regcF ^ state.regw);
    state.regcA = (state.regcF & (~state.regw));
    state.regd = (state.regcA | state.regw);

    state.regbL = (state.regw & (~state.regcF));
    state.regs = (state.regw & (~state.regbL));
    state.regba = (state.regw & state.regcF);

    state.regat = (state.rega ^ state.regat);
    state.regbk = (state.regat ^ state.regbk);

    state.regbk = (state.regbn & (~state.regbk));

    state.regbk = (state.regaQ ^ state.regbk);
    state.regaY = (state.regbk ^ state.regaY);
    // regS absorbs the refreshed regaY, and the block that follows builds its masks from regS,
    // regbC, regbs and regae.
    state.regS = (state.regaY ^ state.regS);
    state.regaY = (state.regS & (~state.regbC));
    state.regbk = (state.regaY & (~state.regbs));
    // regaY and regbk receive the same value, regS & ~regbC & ~regbs, and are then modified
    // separately.
    state.regaY = (state.regaY & (~state.regbs));

    state.regaQ = (state.regbC | state.regS);

    state.regat = (state.regbs | state.regaQ);
    state.regat = (state.regaQ ^ state.regat);
    state.regaE = (state.regat ^ state.regaE);
    // OR with regK sets every bit where regK's entry value is set. regK is updated only near the
    // end of the method.
    state.regaE = (state.regK | state.regaE);

    state.regat = (state.regaQ & (~state.regbC));
    state.regat = (state.regbs | state.regat);

    state.regaY = (state.regaQ ^ state.regaY);
    state.regaY = (state.regae & (~state.regaY));
    state.regaY = (state.regbC ^ state.regaY);
    state.regcg = (state.regaY ^ state.regcg);

    state.regcg = (state.regbe | state.regcg);
    state.regaY = (state.regbC & (~state.regS));
    state.regaV = (state.regaY ^ state.regaV);

    state.regaV = (state.regae & state.regaV);

    state.regaE = (state.regaV ^ state.regaE);

    state.regaE = (state.regaE & (~state.regbe));
    state.regaV = (state.regaY & (~state.regbs));
    state.regaV = (state.regaV & (~state.regae));
    state.regaV = (state.regK | state.regaV);

    state.regaY = (state.regaY & (~state.regbs));

    state.regaY = (state.regaQ ^ state.regaY);
    state.regaX = (state.regaY ^ state.regaX);
    state.regaX = (state.regK | state.regaX);
    // regaY is rebuilt as regS ^ regbC, and rega reuses this value once its earlier term has been
    // folded into regat.
    state.regaY = (state.regS ^ state.regbC);

    state.rega = (state.regbs | state.regaY);

    state.rega = (state.regaQ ^ state.rega);
    state.regby = (state.regae & (~state.rega));
    state.regbk = (state.regaY ^ state.regbk);
    state.regbk = (state.regae | state.regbk);

    state.regbh = (state.regS & state.regbC);

    state.regau = (state.regbh ^ state.regau);
    state.regau = (state.regK | state.regau);

    state.regaR = (state.regbh & (~state.regbs));
    state.regaR = (state.regaQ ^ state.regaR);
    state.regaR = (state.regK | state.regaR);

    state.regao = (state.regbs | state.regbh);
    state.regao = (state.regbh ^ state.regao);

    state.regch = (state.regao ^ state.regch);
    state.regch = (state.regK | state.regch);

    state.regao = (state.regbh & state.regae);
    state.regaa = (state.regbs | state.regbh);
    state.regaa = (state.regaY ^ state.regaa);
    state.regao = (state.regaa ^ state.regao);
    state.regaV = (state.regao ^ state.regaV);
    state.regao = (state.regbC & (~state.regbh));
    state.regaa = (state.regbs | state.regao);
    state.regaa = (state.regae & (~state.regaa));
    state.regbR = (state.regbs | state.regao);
    state.regbR = (state.regaQ ^ state.regbR);
    state.regaa = (state.regbR ^ state.regaa);
    state.regaR = (state.regaa ^ state.regaR);

    state.regaR = (state.regaR & (~state.regbe));
    state.regat = (state.regao ^ state.regat);
    state.regca = (state.regat ^ state.regca);

    state.regau = (state.regca ^ state.regau);
    state.regcg = (state.regau ^ state.regcg);
    // regx absorbs regcg. A long block then selects terms by regx and narrows them with regh, regN
    // and regp.
    state.regx = (state.regcg ^ state.regx);
    // regbJ here still holds the regbB & ~regF value built from regaj above.
    state.regcg = (state.regbJ ^ state.regx);

    state.regau = (state.regp | state.regcg);

    state.regca = (state.regcg & state.regp);
    state.regca = (state.regcg ^ state.regca);
    state.regca = (state.regh & (~state.regca));
    state.regcg = (state.regx & (~state.regcE));
    state.regcg = (state.regbB ^ state.regcg);
    state.regaq = (state.regcg ^ state.regaq);
    state.regaq = (state.regh & (~state.regaq));
    state.regao = (state.regx & state.regcw);
    state.regao = (state.regbB ^ state.regao);
    state.regao = (state.regp | state.regao);
    state.regaa = (state.regx & (~state.regbB));
    state.regaa = (state.regbx ^ state.regaa);
    state.regau = (state.regaa ^ state.regau);
    state.regau = (state.regh & (~state.regau));
    state.regaa = (state.regx & state.regaj);

    state.regao = (state.regaa ^ state.regao);
    state.regau = (state.regao ^ state.regau);
    state.regau = (state.regN & state.regau);
    state.regao = (state.regx & (~state.regcE));
    state.regao = (state.regbx ^ state.regao);
    state.regcy = (state.regao ^ state.regcy);
    state.regaq = (state.regcy ^ state.regaq);
    state.regaq = (state.regN & state.regaq);
    state.regcy = (state.regx & state.regaj);
    state.regcy = (state.regF ^ state.regcy);
    state.regbK = (state.regcy ^ state.regbK);
    state.regbK = (state.regh & state.regbK);
    state.regcy = (state.regx & (~state.regbB));
    state.regcy = (state.regbJ ^ state.regcy);
    state.regbK = (state.regcy ^ state.regbK);
    state.regbK = (state.regN & (~state.regbK));
    state.regcw = (state.regx & (~state.regcw));
    state.regcw = (state.regcE ^ state.regcw);
    state.regag = (state.regcw ^ state.regag);
    state.regcw = (state.regx & state.regbB);

    state.regcw = (state.regcz ^ state.regcw);
    state.regcC = (state.regcw ^ state.regcC);
    state.regcC = (state.regh & state.regcC);
    state.regaF = (state.regcw ^ state.regaF);

    state.regaD = (state.regaF ^ state.regaD);
    state.regbK = (state.regaD ^ state.regbK);
    // regbs has not yet been assigned in this call, so its entry value is mixed into regbK here.
    state.regbK = (state.regbK ^ state.regbs);
    state.regaD = (state.regx & state.regaj);

    state.regaD = (state.regaj ^ state.regaD);
    state.regaD = (state.regaD & state.regp);
    state.regaD = (state.regh & (~state.regaD));
    state.regaD = (state.regag ^ state.regaD);
    state.regag = (state.regx & (~state.regbB));
    state.regag = (state.regbB ^ state.regag);
    state.regcB = (state.regag ^ state.regcB);
    state.regcB = (state.regh & state.regcB);
    state.regcB = (state.regN & (~state.regcB));
    state.regcB = (state.regaD ^ state.regcB);

    state.regG = (state.regcB ^ state.regG);
    // regcB, regaD and regag all start from regG & ~regcd, because each is then combined with a
    // different term further down.
    state.regcB = (state.regG & (~state.regcd));

    state.regaD = (state.regG & (~state.regcd));
    state.regag = (state.regG & (~state.regcd));

    state.regbB = (state.regcd | state.regG);
    // (regcd | regG) ^ regG equals regcd & ~regG. With regcd = 0110 and regG = 1100, regbB = 0010.
    state.regbB = (state.regG ^ state.regbB);
    state.regaF = (state.regcd | state.regG);

    state.regcw = (state.regx & (~state.regaj));
    state.regcw = (state.regbJ ^ state.regcw);

    state.regbJ = (state.regcw ^ state.regp);
    state.regcC = (state.regbJ ^ state.regcC);
    state.regaq = (state.regcC ^ state.regaq);

    state.regY = (state.regaq ^ state.regY);

    // With regY = 1100 and rege = 1010: regaq = 1110, regcC = 1000, regbJ = 0110, regcz = 0010,
    // regcE = 1000, regcy = 0100 and regao = 1110.
    state.regaq = (state.rege | state.regY);

    state.regcC = (state.regY & state.rege);
    state.regbJ = (state.regY ^ state.rege);
    state.regcz = (state.rege & (~state.regY));
    state.regcE = (state.rege & (~state.regcz));
    state.regcy = (state.regY & (~state.rege));
    state.regao = (state.rege | state.regcy);
    state.regcw = (state.regp | state.regcw);
    state.regcw = (state.regcg ^ state.regcw);
    state.regca = (state.regcw ^ state.regca);
    state.regau = (state.regca ^ state.regau);
    // regac is updated here. All of its earlier uses as a mask read its entry value.
    state.regac = (state.regau ^ state.regac);
    state.regat = (state.regae | state.regat);
    state.regat = (state.rega ^ state.regat);
    state.regat = (state.regat & (~state.regK));

    state.regbh = (state.regae | state.regbh);

    state.regch = (state.regbh ^ state.regch);
    state.regch = (state.regbe | state.regch);

    state.regch = (state.regaV ^ state.regch);
    // regbn is written only here. The block that follows builds masks from it, together with
    // regbE, regl, regcf and regP.
    state.regbn = (state.regch ^ state.regbn);

    state.regch = (state.regbn & (~state.regbE));

    state.regaV = (state.regch & (~state.regl));
    state.regaV = (state.regbn ^ state.regaV);
    state.regbh = (state.regcf | state.regaV);
    state.regbh = (state.regbn ^ state.regbh);
    state.regbh = (state.regP | state.regbh);

    state.regae = (state.regch & (~state.regcf));
    state.rega = (state.regch & (~state.regcf));
    state.regcc = (state.regbn & (~state.regcc));
    state.regcc = (state.regb ^ state.regcc);
    // regb is read into regcc first, so its entry value is used before the field is reassigned.
    state.regb = (state.regbz & state.regcc);
    state.regau = (state.regbn | state.regap);
    state.regau = (state.regau & (~state.regbz));
    state.regau = (state.regcc ^ state.regau);

    state.regcc = (state.regbE & (~state.regbn));
    state.regca = (state.regcc & (~state.regl));
    state.regcw = (state.regca & (~state.regcf));
    state.regca = (state.regcf | state.regca);
    state.regbA = (state.regbn | state.regbA);
    state.regbA = (state.regam ^ state.regbA);
    state.regb = (state.regbA ^ state.regb);

    state.regbA = (state.regbE | state.regbn);
    state.regcg = (state.regl | state.regbA);
    state.regbx = (state.regcf | state.regbA);
    state.regbx = (state.regbA ^ state.regbx);
    state.regaa = (state.regbA & (~state.regl));
    state.regaa = (state.regbE ^ state.regaa);
    state.rega = (state.regaa ^ state.rega);
    state.rega = (state.regP | state.rega);
    state.regaa = (state.regbA & (~state.regl));
    state.regbR = (state.regbA & (~state.regl));
    state.regaQ = (state.regbA & (~state.regbn));
    state.regck = (state.regl | state.regaQ);
    state.regck = (state.regch ^ state.regck);

    state.regr = (state.regbA & (~state.regl));

    state.regr = (state.regcf | state.regr);
    state.regcm = (state.regbn & state.regcm);
    state.regcm = (state.regbz & (~state.regcm));
    state.regaf = (state.regbE & state.regbn);
    state.regcD = (state.regaf & (~state.regl));
    state.regcD = (state.regbn ^ state.regcD);
    state.regW = (state.regcf | state.regcD);
    state.regcD = (state.regcD & state.regcf);
    state.regcD = (state.regbn ^ state.regcD);
    state.regcD = (state.regP | state.regcD);
    state.regaS = (state.regbn & (~state.regaf));
    state.regbH = (state.regl | state.regaS);
    state.regbH = (state.regbA ^ state.regbH);
    state.regca = (state.regbH ^ state.regca);
    state.regbh = (state.regca ^ state.regbh);
    state.regbR = (state.regaS ^ state.regbR);
    state.regav = (state.regbR ^ state.regav);

    state.regav = (state.regav & (~state.regP));

    state.regav = (state.regbx ^ state.regav);
    state.regav = (state.regbi & (~state.regav));
    state.regcw = (state.regaf ^ state.regcw);
    state.regbx = (state.regaf & (~state.regl));
    state.regbx = (state.regcc ^ state.regbx);
    state.regcc = (state.regl | state.regbn);
    state.regcc = (state.regbA ^ state.regcc);
    state.regcc = (state.regcf & (~state.regcc));
    state.regcc = (state.regbn ^ state.regcc);

    state.regcc = (state.regcc & (~state.regP));

    // This narrows regg's entry value by the refreshed regbn, and regg later enters regbp.
    state.regg = (state.regg & (~state.regbn));

    state.regaw = (state.regbn & state.regaw);
    state.regaw = (state.regaU ^ state.regaw);
    state.regaw = (state.regbz & state.regaw);
    state.regaw = (state.regcu ^ state.regaw);

    state.regaw = (state.regcf | state.regaw);

    state.regaw = (state.regb ^ state.regaw);
    // Second update of regQ. From here on, every step that reads regQ sees this value, not the
    // first one.
    state.regQ = (state.regaw ^ state.regQ);
    state.regaw = (state.regQ & (~state.regcE));
    state.regaw = (state.regY ^ state.regaw);

    state.regaw = (state.regbu | state.regaw);

    // regb was consumed into regaw just above, so the field is reused here as regQ & ~regcy.
    state.regb = (state.regQ & (~state.regcy));
    state.regcu = (state.regbE ^ state.regbn);
    state.regaU = (state.regcu & (~state.regl));
    state.regaU = (state.regaf ^ state.regaU);
    state.regW = (state.regaU ^ state.regW);
    state.regcD = (state.regW ^ state.regcD);
    state.regcg = (state.regcu ^ state.regcg);
    state.regr = (state.regcg ^ state.regr);
    state.rega = (state.regr ^ state.rega);
    state.regav = (state.rega ^ state.regav);
    // rego absorbs regav. The next lines select terms by rego, using regcF, regw, regcA, regB and
    // regbL.
    state.rego = (state.regav ^ state.rego);
    state.regav = (state.rego & state.regcF);
    state.regav = (state.regcF ^ state.regav);

    state.rega = (state.regaA ^ state.rego);

    state.regr = (state.rego & state.regcF);
    state.regr = (state.regw ^ state.regr);

    state.regcg = (state.rego & state.regbL);

    state.regW = (state.rego & (~state.regcF));
    state.regW = (state.regcF ^ state.regW);
    state.regaU = (state.rego & state.regw);
    state.regaU = (state.regbL ^ state.regaU);
    state.regaf = (state.rego & state.regcA);
    state.regaf = (state.regd ^ state.regaf);

    state.regd = (state.rego & state.regd);
    state.regd = (state.regba ^ state.regd);
    state.regbA = (state.rego & (~state.regB));
    state.regbA = (state.regbL ^ state.regbA);
    state.regbR = (state.rego & (~state.regcF));
    state.regbR = (state.regw ^ state.regbR);
    state.regaS = (state.rego & (~state.regcF));
    state.regaS = (state.regcA ^ state.regaS);
    state.regca = (state.rego & state.regB);
    state.regca = (state.regB ^ state.regca);
    state.regbH = (state.rego & (~state.regaA));
    state.regbH = (state.regba ^ state.regbH);
    state.regba = (state.rego & state.regcF);
    state.regba = (state.regcA ^ state.regba);
    state.regcA = (state.regcu & (~state.regl));
    state.regcA = (state.regch ^ state.regcA);
    state.regae = (state.regcA ^ state.regae);

    state.regae = (state.regae & (~state.regP));
    state.regae = (state.regbi & (~state.regae));
    state.regcA = (state.regcf | state.regcu);
    state.regcA = (state.regaV ^ state.regcA);
    state.regcA = (state.regcA & (~state.regP));

    state.regcA = (state.regcw ^ state.regcA);

    state.regcA = (state.regbi & state.regcA);
    state.regcA = (state.regbh ^ state.regcA);
    state.regbb = (state.regcA ^ state.regbb);
    state.regaa = (state.regcu ^ state.regaa);
    state.regaa = (state.regcf | state.regaa);
    state.regaa = (state.regck ^ state.regaa);
    state.regcc = (state.regaa ^ state.regcc);
    state.regae = (state.regcc ^ state.regae);

    // regK changes only here. Every OR and AND-NOT with regK above used its entry value.
    state.regK = (state.regae ^ state.regK);
    state.regcq = (state.regcq & (~state.regbn));
    state.regaP = (state.regbn & state.regaP);
    state.regaP = (state.regbz & state.regaP);
    state.regbp = (state.regbn & (~state.regbp));
    state.regbp = (state.regcv ^ state.regbp);
    state.regbp = (state.regbz & state.regbp);
    state.regbp = (state.regg ^ state.regbp);
    state.regbp = (state.regcf | state.regbp);
    state.regcr = (state.regbn & state.regcr);
    state.regcr = (state.regaT ^ state.regcr);
    state.regcr = (state.regbz & state.regcr);
    state.regcr = (state.regcq ^ state.regcr);
    state.regcr = (state.regcf | state.regcr);
    state.regcr = (state.regau ^ state.regcr);
    // Second update of regM, folding in the regcr chain. No later step in this method reads regM.
    state.regM = (state.regcr ^ state.regM);

    state.regcr = (state.regcf | state.regbn);

    state.regcr = (state.regbx ^ state.regcr);
    state.regcr = (state.regP | state.regcr);
    state.regcs = (state.regbn & (~state.regcs));
    state.regcs = (state.regai ^ state.regcs);
    state.regai = (state.regl | state.regbn);
    state.regai = (state.regcf | state.regai);

    state.regai = (state.regaQ ^ state.regai);

    state.regcr = (state.regai ^ state.regcr);
    state.regcr = (state.regbi & (~state.regcr));
    state.regcr = (state.regcD ^ state.regcr);
    // regay changes only here, so all of its earlier roles as a mask used its entry value.
    state.regay = (state.regcr ^ state.regay);

    state.regcr = (state.regG | state.regay);

    state.regcD = (state.regcd | state.regcr);

    state.regcr = (state.regcd | state.regcr);

    // regcd | (regG | regay) is computed twice: once kept in regcD, and once turned into regcr by
    // XOR with regay, which leaves (regcd | regG) & ~regay.
    state.regcr = (state.regay ^ state.regcr);
    state.regai = (state.regay ^ state.regG);

    state.regaQ = (state.regcd | state.regai);
    state.regbx = (state.regai & (~state.regcd));
    state.regau = (state.regai ^ state.regcd);
    state.regcq = (state.regG & (~state.regay));

    state.regaT = (state.regG & (~state.regcq));
    state.regaT = (state.regcd | state.regaT);
    state.regaT = (state.regcq ^ state.regaT);

    state.regcB = (state.regcq ^ state.regcB);
    state.regbx = (state.regcq ^ state.regbx);
    state.regg = (state.regay & state.regG);
    state.regg = (state.regg ^ state.regcd);
    state.regcv = (state.regay & (~state.regG));
    state.regae = (state.regG | state.regcv);
    state.regaQ = (state.regae ^ state.regaQ);

    state.regae = (state.regae & (~state.regcd));
    state.regae = (state.regay ^ state.regae);

    state.regcc = (state.regcd | state.regcv);
    state.regcc = (state.regai ^ state.regcc);
    state.regai = (state.regcv & (~state.regcd));
    state.regag = (state.regcv ^ state.regag);

    state.regcp = (state.regbn & (~state.regcp));
    state.regcp = (state.regbY ^ state.regcp);

    state.regcp = (state.regbz & (~state.regcp));

    state.regcp = (state.regcs ^ state.regcp);
    state.regbp = (state.regcp ^ state.regbp);
    // regy is updated here, its only write in this method. The earlier read of regy into regbP saw
    // the entry value.
    state.regy = (state.regbp ^ state.regy);
    state.regcr = (state.regcr & (~state.regy));
    state.regcr = (state.regau ^ state.regcr);
    state.regbp = (state.regbB & state.regy);
    state.regbp = (state.regaF ^ state.regbp);
    state.regbp = (state.regaI & (~state.regbp));
    state.regae = (state.regy | state.regae);
    state.regaD = (state.regy & (~state.regaD));
    state.regaD = (state.regaQ ^ state.regaD);
    state.regbB = (state.regbB & state.regy);
    state.regbB = (state.regcD ^ state.regbB);
    state.regbp = (state.regbB ^ state.regbp);
    state.regbB = (state.regcq & (~state.regy));
    state.regbB = (state.regcq ^ state.regbB);
    state.regbB = (state.regaI & (~state.regbB));
    state.regbB = (state.regaD ^ state.regbB);
    state.regcc = (state.regy & (~state.regcc));
    state.regcc = (state.regau ^ state.regcc);
    state.regaF = (state.regy & (~state.regaF));
    state.regaF = (state.regbx ^ state.regaF);
    state.regaF = (state.regaI & (~state.regaF));
    state.regaF = (state.regae ^ state.regaF);
    state.regcq = (state.regy & (~state.regcq));
    state.regcq = (state.regay ^ state.regcq);
    // regaI masks the term so that its bits appear only where regaI is clear, before the XOR with
    // regcr.
    state.regcq = (state.regaI & (~state.regcq));

    state.regcq = (state.regcr ^ state.regcq);

    state.regaT = (state.regaT ^ state.regy);
    state.regcr = (state.regy & (~state.regg));
    state.regcr = (state.regay ^ state.regcr);
    state.regcr = (state.regcr & state.regaI);
    state.regcr = (state.regaT ^ state.regcr);
    state.regg = (state.regy | state.regg);
    state.regg = (state.regau ^ state.regg);
    state.regg = (state.regaI & (~state.regg));
    state.regau = (state.regG | state.regy);
    state.regag = (state.regag & state.regy);
    state.regag = (state.regcB ^ state.regag);
    state.regag = (state.regaI & (~state.regag));
    state.regag = (state.regcc ^ state.regag);
    state.regcc = (state.regy & (~state.regG));
    state.regai = (state.regai & state.regy);
    state.regai = (state.regG ^ state.regai);
    state.regg = (state.regai ^ state.regg);
    state.regai = (state.regy & (~state.regG));
    state.regct = (state.regbn & state.regct);
    state.regct = (state.regbG ^ state.regct);
    state.regaP = (state.regct ^ state.regaP);

    state.regaP = (state.regaP & (~state.regcf));

    state.regam = (state.regbn & (~state.regam));
    state.regam = (state.regcl ^ state.regam);
    state.regcm = (state.regam ^ state.regcm);
    state.regaP = (state.regcm ^ state.regaP);
    // regS here is the value built from regaY above. regbs is rebuilt from it right after.
    state.regaP = (state.regaP ^ state.regS);
    state.regbs = (state.regS & (~state.regbs));
    state.regbs = (state.regaY ^ state.regbs);
    state.regbk = (state.regbs ^ state.regbk);
    state.regat = (state.regbk ^ state.regat);
    state.regaR = (state.regat ^ state.regaR);

    // regbl absorbs regaR. The block that follows builds masks from regbl, regj, regbE, regal and
    // regaL.
    state.regbl = (state.regaR ^ state.regbl);

    state.regaR = (state.regj & (~state.regbl));
    state.regat = (state.regbE & state.regaR);

    state.regbk = (state.regbl & state.regj);
    state.regaY = (state.regbE & state.regbk);
    state.regaY = (state.regaR ^ state.regaY);
    state.regaY = (state.regal | state.regaY);
    state.regaR = (state.regj | state.regbl);
    state.regaR = (state.regbE & (~state.regaR));
    state.regaR = (state.regaR & state.regal);
    state.regaR = (state.regaW ^ state.regaR);
    state.regaW = (state.regbl & (~state.regj));
    state.regS = (state.regbE & state.regaW);
    state.regS = (state.regaW ^ state.regS);
    state.regS = (state.regS & state.regal);
    state.regat = (state.regaW ^ state.regat);
    state.regcm = (state.regal | state.regat);
    state.regat = (state.regat & state.regal);
    state.regaW = (state.regj | state.regaW);
    state.regam = (state.regbE & state.regaW);
    state.regam = (state.regbk ^ state.regam);
    state.regat = (state.regam ^ state.regat);
    state.regaW = (state.regaW ^ state.regbE);
    state.regaW = (state.regal & state.regaW);
    state.regaW = (state.regbM ^ state.regaW);
    state.regaW = (state.regaL & (~state.regaW));
    state.regbM = (state.regbl & (~state.regal));
    state.regbM = (state.regbS ^ state.regbM);
    state.regbM = (state.regaL & (~state.regbM));
    state.regbM = (state.regat ^ state.regbM);
    state.regbM = (state.regbM & (~state.regbi));
    state.regat = (state.regbl ^ state.regj);

    state.regbO = (state.regat ^ state.regbO);
    state.regbO = (state.regaL & state.regbO);
    state.regbO = (state.regaR ^ state.regbO);
    state.regaR = (state.regbE & (~state.regat));
    state.regaR = (state.regj ^ state.regaR);
    state.regbS = (state.regal | state.regaR);
    state.regaR = (state.regal | state.regaR);
    state.regam = (state.regbE & (~state.regat));
    state.regam = (state.regbl ^ state.regam);
    state.regaR = (state.regam ^ state.regaR);
    state.regaR = (state.regaL & (~state.regaR));
    state.regaR = (state.regcm ^ state.regaR);
    state.regaR = (state.regaR & (~state.regbi));
    state.regcm = (state.regbE & (~state.regat));
    state.regcm = (state.regal | state.regcm);

    state.regbk = (state.regbE & (~state.regbl));

    state.regbk = (state.regat ^ state.regbk);
    state.regbk = (state.regbk ^ state.regal);

    state.regbI = (state.regbl ^ state.regbI);
    state.regaY = (state.regbI ^ state.regaY);
    state.regt = (state.regaY ^ state.regt);
    state.regaR = (state.regt ^ state.regaR);
    // regE changes only here. The steps above read its entry value, and the next line narrows regr
    // by the new one.
    state.regE = (state.regaR ^ state.regE);
    state.regr = (state.regr & (~state.regE));
    state.regaR = (state.regaL & state.regbI);
    state.regaR = (state.regbk ^ state.regaR);
    state.regbM = (state.regaR ^ state.regbM);
    // regO is updated only here. Its earlier uses in regcG and regbq read its entry value.
    state.regO = (state.regbM ^ state.regO);
    state.regbM = (state.regO ^ state.regy);
    state.regaR = (state.regG | state.regO);
    state.regaR = (state.regbM ^ state.regaR);
    state.regbk = (state.regO & (~state.regy));
    state.regt = (state.regbk & (~state.regG));
    state.regaY = (state.regbk & (~state.regG));
    state.regcl = (state.regy | state.regbk);
    state.regct = (state.regcl & (~state.regG));
    state.regbG = (state.regcl & (~state.regG));
    state.regbG = (state.regy ^ state.regbG);
    state.regai = (state.regbk ^ state.regai);
    state.regcB = (state.regbk & (~state.regG));
    state.regcB = (state.regy ^ state.regcB);
    state.regaT = (state.regO | state.regy);
    state.regau = (state.regaT ^ state.regau);
    state.regaT = (state.regO & (~state.regG));
    state.regae = (state.regy & (~state.regO));
    state.regaY = (state.regae ^ state.regaY);
    state.regbx = (state.regy & (~state.regae));
    state.regct = (state.regbx ^ state.regct);
    state.regaD = (state.regG | state.regbx);
    state.regaD = (state.regae ^ state.regaD);
    state.regcD = (state.regae & (~state.regG));
    state.regcD = (state.regcl ^ state.regcD);
    state.regcl = (state.regae ^ state.regG);
    state.regaQ = (state.regO & (~state.regG));
    state.regaQ = (state.regO ^ state.regaQ);
    state.regcp = (state.regO & state.regy);
    state.regcp = (state.regcp & (~state.regG));
    state.regcp = (state.regbx ^ state.regcp);
    state.regbS = (state.regbI ^ state.regbS);
    state.regbS = (state.regaL & state.regbS);
    state.regcm = (state.regbI ^ state.regcm);
    state.regbS = (state.regcm ^ state.regbS);
    state.regbS = (state.regbS | state.regbi);
    state.regbS = (state.regbO ^ state.regbS);
    state.regm = (state.regbS ^ state.regm);
    state.regbS = (state.regbE & state.regbl);
    state.regbS = (state.regat ^ state.regbS);
    state.regat = (state.regal & state.regbS);
    state.regat = (state.regbI ^ state.regat);
    state.regaW = (state.regat ^ state.regaW);
    state.regbS = (state.regal & (~state.regbS));
    state.regbS = (state.regam ^ state.regbS);
    state.regbS = (state.regaL & state.regbS);
    state.regbS = (state.regS ^ state.regbS);
    state.regbS = (state.regbi | state.regbS);
    state.regbS = (state.regaW ^ state.regbS);
    // regA is written only here. The final block builds masks from the new regA together with
    // rege, regY and regQ.
    state.regA = (state.regbS ^ state.regA);
    state.regbS = (state.regA & state.rege);
    state.regbS = (state.rege ^ state.regbS);
    state.regbS = (state.regQ & (~state.regbS));
    state.regaW = (state.regA & state.regcy);
    state.regaW = (state.rege ^ state.regaW);
    state.regS = (state.regQ & (~state.regaW));
    state.regaW = (state.regQ & (~state.regaW));
    state.regam = (state.rege ^ state.regA);
    state.regam = (state.regQ & (~state.regam));
    state.regat = (state.regA & state.regbJ);
    state.regat = (state.regbJ ^ state.regat);
    state.regbI = (state.regQ & (~state.regA));
    state.regbO = (state.regA & state.rege);
    state.regbO = (state.regcE ^ state.regbO);
    state.regbO = (state.regQ & (~state.regbO));
    state.regcm = (state.regA & (~state.regcy));
    state.regcm = (state.regcz ^ state.regcm);
    state.regbI = (state.regcm ^ state.regbI);
    state.regbS = (state.regcm ^ state.regbS);
    state.regbS = (state.regbS & (~state.regbu));
    state.regcm = (state.regA & (~state.rege));
    state.regcm = (state.regcz ^ state.regcm);
    state.regcm = (state.regQ & state.regcm);
    state.regbx = (state.regA & state.regcz);
    state.regbx = (state.regcz ^ state.regbx);
    state.regcs = (state.regA & (~state.regcz));
    state.regcs = (state.regY ^ state.regcs);
    state.regam = (state.regcs ^ state.regam);
    state.regam = (state.regam & (~state.regbu));
    state.regaq = (state.regA & (~state.regaq));
    state.regaq = (state.regaq & (~state.regQ));
    state.regaq = (state.regbu | state.regaq);
    state.regaq = (state.regbI ^ state.regaq);
    state.regbI = (state.regA & state.regY);
    state.regbI = (state.regcE ^ state.regbI);
    state.regbI = (state.regQ & (~state.regbI));
    state.regcs = (state.regA & state.rege);
    state.regcs = (state.regQ & (~state.regcs));
    state.regcs = (state.regat ^ state.regcs);
    state.regcs = (state.regcs & (~state.regbu));

    state.regcv = (state.regA & (~state.regcz));
    // With regA = 1010 and regcz = 0110, regcv = rege ^ 1000. regcv then passes into regb and
    // regaw as the last two steps.
    state.regcv = (state.rege ^ state.regcv);

    state.regb = (state.regcv ^ state.regb);

    state.regaw = (state.regb ^ state.regaw);

  }

}
