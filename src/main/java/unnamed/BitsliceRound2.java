/*
 * Computes one fixed round of bitwise logic over named words of a CipherState, reading some words
 * and overwriting others in place. The constructor captures the state object, and transformBlock
 * runs one straight-line sequence of AND, OR, XOR, AND-NOT and NOT steps with no shifts,
 * arithmetic, branches or loops. Every bit position of the words is therefore an independent lane,
 * computed by the same formula from the same positions of its inputs. Many words are first read as
 * inputs and then reused as scratch, so each step sees whatever earlier steps left there, and the
 * order of the statements determines the result. Results stay in the state object for whatever
 * reads it after the call.
 */
package unnamed;

/**
 * One round of bitsliced boolean logic applied to the words held in the shared
 * cipher state. The byte array arguments are not read or written here.
 */
final class BitsliceRound2 implements BlockTransform {

  /**
   * Stores the given reference without checking it. A null state is accepted here and only fails,
   * with a NullPointerException, at the first field access inside transformBlock.
   */
  BitsliceRound2(CipherState state) {
    this.state = state;
  }
  
  /**
   * Being final only fixes which CipherState object this round works on. The words inside it are
   * read and rewritten on every call, so two instances built on the same state object change each
   * other's inputs.
   */
  final CipherState state;

  /**
   * Nothing is returned; the round's results are left in the state. Words such as wordbO, wordcs,
   * wordf and wordV are XOR-accumulated into their own previous values rather than replaced, so
   * the outcome depends on what the state held before the call, not only on the words that are
   * read without being written.
   */
  @Override
  public void transformBlock(byte[] input, byte[] output) {
    // Builds wordb = ((A & ao) ^ bJ | Q) & ~bu in four steps, reading wordao and wordbJ before
    // later steps overwrite them. Per lane with A=1, ao=1, bJ=1, Q=0, bu=0: 1, then 1^1=0, then
    // 0|0=0, then 0&1=0.
    state.wordb = state.wordA & state.wordao;
    state.wordb = state.wordbJ ^ state.wordb;
    state.wordb = state.wordb | state.wordQ;
    state.wordb = state.wordb & ~state.wordbu;

    // wordA and worde are only read in this method, so A & ~e here equals the value recomputed
    // into wordbI a few steps below. XORed with wordY, it is folded into wordbO, and the updated
    // wordbO is XORed into wordb.
    state.wordcv = state.wordA & ~state.worde;
    state.wordcv = state.wordY ^ state.wordcv;
    state.wordbO = state.wordcv ^ state.wordbO;
    state.wordb = state.wordbO ^ state.wordb;

    // Reads the old wordcz before replacing it: cz = cC ^ (A & ~cz). With A=1 and old cz=0 the
    // mask gives 1 and the result is the complement of cC; with A=0 it is just cC. The result
    // feeds wordbI, whose new value is XORed into wordcs.
    state.wordcz = state.wordA & ~state.wordcz;
    state.wordcz = state.wordcC ^ state.wordcz;
    state.wordbI = state.wordcz ^ state.wordbI;
    state.wordcs = state.wordbI ^ state.wordcs;

    // wordbI is scratch again, its previous value having already been consumed by wordcs. After
    // the chain, wordbS has gained ao ^ (A & ~e) ^ (old aW) by XOR.
    state.wordbI = state.wordA & ~state.worde;
    state.wordbI = state.wordao ^ state.wordbI;
    state.wordaW = state.wordbI ^ state.wordaW;
    state.wordbS = state.wordaW ^ state.wordbS;

    // wordaW is reused as A & ~Y; that value is XORed into wordS, and the updated wordS is XORed
    // into wordam, so both are accumulated rather than replaced.
    state.wordaW = state.wordA & ~state.wordY;
    state.wordS = state.wordaW ^ state.wordS;
    state.wordam = state.wordS ^ state.wordam;

    // Updates wordbJ in place and reads wordcy and wordat while they still hold their entry
    // values, since both are overwritten further down. wordcm absorbs bJ after the first XOR,
    // before the Q mask and wordat are applied.
    state.wordbJ = state.wordA & state.wordbJ;
    state.wordbJ = state.wordcy ^ state.wordbJ;
    state.wordcm = state.wordbJ ^ state.wordcm;
    state.wordbJ = state.wordQ & state.wordbJ;
    state.wordbJ = state.wordat ^ state.wordbJ;

    // Computes cE = cm ^ (bu | (bx ^ (Q & ~(cE ^ A)))). Trace with old cE=1, A=1, Q=1, bx=0, bu=0,
    // cm=0: 1^1=0, Q & ~0 = 1, 0^1=1, 0|1=1, 0^1=1. It reads wordbx before that word is reassigned
    // below.
    state.wordcE = state.wordcE ^ state.wordA;
    state.wordcE = state.wordQ & ~state.wordcE;
    state.wordcE = state.wordbx ^ state.wordcE;
    state.wordcE = state.wordbu | state.wordcE;
    state.wordcE = state.wordcm ^ state.wordcE;

    // A running XOR chain: after these four steps wordf has been XORed with bs ^ by ^ aX ^ aE,
    // each taken at its value on entry to this group, and every intermediate word keeps a partial
    // sum. The new wordf is read throughout the steps that follow.
    state.wordby = state.wordbs ^ state.wordby;
    state.wordaX = state.wordby ^ state.wordaX;
    state.wordaE = state.wordaX ^ state.wordaE;
    state.wordf = state.wordaE ^ state.wordf;

    // wordby becomes (v | f) & ~v, which equals f & ~v, and wordaE ends as f ^ ((v | f) & ~L).
    // Example: v=1, f=0, L=0 gives aE = 0 ^ (1 & 1) = 1; with L=1 it gives 0. wordaX is taken from
    // aE before aE is narrowed, so these steps cannot be reordered.
    state.wordaE = state.wordv | state.wordf;
    state.wordaX = state.wordL | state.wordaE;
    state.wordby = state.wordaE & ~state.wordv;
    state.wordaE = state.wordaE & ~state.wordL;
    state.wordaE = state.wordf ^ state.wordaE;

    // wordbs holds f & v for the next few groups; wordcm becomes (L | bs) ^ (f & ~v), using the
    // wordby value set just above.
    state.wordbs = state.wordf & state.wordv;
    state.wordcm = state.wordL | state.wordbs;
    state.wordcm = state.wordby ^ state.wordcm;

    // The new wordcm is folded into wordcj, then wordby is overwritten with (L | bs) ^ bs, which
    // reduces to L & ~bs: when bs=1 both operands are 1 and XOR to 0, when bs=0 the result is L.
    state.wordcj = state.wordcm ^ state.wordcj;
    state.wordby = state.wordL | state.wordbs;
    state.wordby = state.wordbs ^ state.wordby;

    // Both results still use bs = f & v: wordbx = f & v & ~L and wordat = D & (L | bs).
    state.wordbx = state.wordbs & ~state.wordL;
    state.wordat = state.wordL | state.wordbs;
    state.wordat = state.wordD & state.wordat;

    // bs ^ (bs & ~L) simplifies to bs & L, so wordcy ends as D & ~(bs & L). Example: bs=1, L=1,
    // D=1 gives 1 & ~1 = 0; with L=0 it gives 1.
    state.wordcy = state.wordbs & ~state.wordL;
    state.wordcy = state.wordbs ^ state.wordcy;
    state.wordcy = state.wordD & ~state.wordcy;

    // wordbs is replaced by bY & ~f from here on, so every step that needs f & v must already have
    // run. wordX accumulates this value and is then ORed with wordBr, forcing 1 in every lane
    // where Br is 1.
    state.wordbs = state.wordbY & ~state.wordf;
    state.wordX = state.wordbs ^ state.wordX;
    state.wordX = state.wordBr | state.wordX;

    // (H & ~bs) ^ bs equals H | bs, so wordS ends as (H | bs) & ~Br; lanes where Br is 1 end as 0.
    state.wordS = state.wordH & ~state.wordbs;
    state.wordS = state.wordbs ^ state.wordS;
    state.wordS = state.wordS & ~state.wordBr;

    // The first value of wordaW, f ^ (H & ~bs), is consumed by wordX; wordaW is then reset to H &
    // ~bs, the value later combined with wordaN.
    state.wordaW = state.wordH & ~state.wordbs;
    state.wordaW = state.wordf ^ state.wordaW;
    state.wordX = state.wordaW ^ state.wordX;
    state.wordaW = state.wordH & ~state.wordbs;

    // With bs = bY & ~f, the OR f | bs equals f | bY; wordao takes that value with lanes cleared
    // where Br is 1.
    state.wordbI = state.wordf | state.wordbs;
    state.wordao = state.wordbI & ~state.wordBr;

    // wordbI still holds f | bs when it is XORed into wordC and, with H, into wordcz. Only
    // afterwards is it narrowed to bs ^ (H & bI), from which wordcC is masked by ~Br.
    state.wordC = state.wordbI ^ state.wordC;
    state.wordcz = state.wordbI ^ state.wordH;
    state.wordbI = state.wordH & state.wordbI;
    state.wordbI = state.wordbs ^ state.wordbI;
    state.wordcC = state.wordbI & ~state.wordBr;

    // wordcv = Z | ((Br | (H & ~f)) ^ cz), where cz is the bI ^ H value from the group above; a
    // lane with Z=1 always ends as 1.
    state.wordbO = state.wordH & ~state.wordf;
    state.wordcv = state.wordBr | state.wordbO;
    state.wordcv = state.wordcz ^ state.wordcv;
    state.wordcv = state.wordZ | state.wordcv;

    // wordcz is reassigned to f ^ v, so its bI ^ H value must already have been consumed. wordaa =
    // f ^ ((f ^ v) & ~L) selects per lane: L=1 gives f, L=0 gives f ^ f ^ v = v.
    state.wordcz = state.wordf ^ state.wordv;
    state.wordaa = state.wordcz & ~state.wordL;
    state.wordaa = state.wordf ^ state.wordaa;

    // wordck = aG & ~(aE ^ (D & ~cz)), reading the wordaE value set in the f, v and L group.
    state.wordck = state.wordD & ~state.wordcz;
    state.wordck = state.wordaE ^ state.wordck;
    state.wordck = state.wordaG & ~state.wordck;

    // wordaX becomes aa ^ (D & ~(cz ^ aX)). wordaa is then recomputed as v ^ ((f ^ v) & ~L), which
    // is f when L=0 and v when L=1, the reverse of its previous selection, and is used for wordaE
    // = cj ^ (aG & (f ^ (D & ~aa))).
    state.wordaX = state.wordcz ^ state.wordaX;
    state.wordaX = state.wordD & ~state.wordaX;
    state.wordaX = state.wordaa ^ state.wordaX;
    state.wordaa = state.wordcz & ~state.wordL;
    state.wordaa = state.wordv ^ state.wordaa;
    state.wordaE = state.wordD & ~state.wordaa;
    state.wordaE = state.wordf ^ state.wordaE;
    state.wordaE = state.wordaG & state.wordaE;
    state.wordaE = state.wordcj ^ state.wordaE;

    // wordaa is narrowed to aG & ~(by ^ (D & ~aa)), with wordby still holding L & ~bs at this
    // point.
    state.wordaa = state.wordD & ~state.wordaa;
    state.wordaa = state.wordby ^ state.wordaa;
    state.wordaa = state.wordaG & ~state.wordaa;
    // wordby is rebuilt as aX ^ (aG & (cm ^ (D & ~cz))). wordaX is set to Br | by before wordby is
    // reduced to by & Br; swapping those two steps would make wordaX read the reduced value.
    state.wordby = state.wordD & ~state.wordcz;
    state.wordby = state.wordcm ^ state.wordby;
    state.wordby = state.wordaG & state.wordby;
    state.wordby = state.wordaX ^ state.wordby;
    state.wordaX = state.wordBr | state.wordby;
    state.wordby = state.wordby & state.wordBr;

    // XORs chain through wordbx, wordcy and wordck, then (Br | ck) ^ aE is folded into wordbe.
    // wordcy ends as aP ^ be and keeps that value until it is read again near the end of the
    // method.
    state.wordbx = state.wordcz ^ state.wordbx;
    state.wordcy = state.wordbx ^ state.wordcy;
    state.wordck = state.wordcy ^ state.wordck;
    state.wordcy = state.wordBr | state.wordck;
    state.wordcy = state.wordaE ^ state.wordcy;
    state.wordbe = state.wordcy ^ state.wordbe;
    state.wordcy = state.wordaP ^ state.wordbe;

    // wordck keeps only lanes where Br is 1 before the XOR with aE, and the result is accumulated
    // into wordci. The new ci then gates wordbp, whose value is folded into wordP, after which
    // wordbp and wordbB are reset to ci ^ M and M & ci.
    state.wordck = state.wordBr & state.wordck;
    state.wordck = state.wordaE ^ state.wordck;
    state.wordci = state.wordck ^ state.wordci;
    state.wordbp = state.wordci & state.wordbp;
    state.wordbp = state.wordbB ^ state.wordbp;
    state.wordP = state.wordbp ^ state.wordP;
    state.wordbp = state.wordci ^ state.wordM;
    state.wordbB = state.wordM & state.wordci;

    // wordg and wordag are each combined with the complement of their own old value masked by ci,
    // then folded into wordaG and wordF. Afterwards wordg and wordcr both hold M & ~ci, and wordag
    // holds M & ci, the same value as wordbB.
    state.wordg = state.wordci & ~state.wordg;
    state.wordg = state.wordcr ^ state.wordg;
    state.wordaG = state.wordg ^ state.wordaG;

    state.wordg = state.wordM & ~state.wordci;
    state.wordcr = state.wordM & ~state.wordci;
    state.wordag = state.wordci & ~state.wordag;
    state.wordag = state.wordcq ^ state.wordag;
    state.wordF = state.wordag ^ state.wordF;
    state.wordag = state.wordM & state.wordci;
    // wordaF clears lanes where ci is 1 and then takes cq and bY by XOR. The XOR chain that
    // follows leaves wordI having gained bx ^ at ^ aa ^ aX, each taken at its value entering the
    // chain.
    state.wordaF = state.wordaF & ~state.wordci;

    state.wordaF = state.wordcq ^ state.wordaF;
    state.wordaF = state.wordaF ^ state.wordbY;
    state.wordat = state.wordbx ^ state.wordat;
    state.wordaa = state.wordat ^ state.wordaa;
    state.wordaX = state.wordaa ^ state.wordaX;
    state.wordI = state.wordaX ^ state.wordI;

    state.wordbS = state.wordI & state.wordbS;
    state.wordbS = state.wordaq ^ state.wordbS;
    state.wordcf = state.wordbS ^ state.wordcf;
    state.wordcs = state.wordI & state.wordcs;
    state.wordcs = state.wordcE ^ state.wordcs;
    state.wordh = state.wordcs ^ state.wordh;

    state.wordam = state.wordI & ~state.wordam;
    state.wordam = state.wordaw ^ state.wordam;
    state.wordV = state.wordam ^ state.wordV;

    // Four words start from the same value V & F. Each is later XORed with a different word (cE
    // with N, aw with cl, cs with aW, am with bZ) before any other use, so they diverge.
    state.wordam = state.wordV & state.wordF;
    state.wordaw = state.wordV & state.wordF;
    state.wordcs = state.wordV & state.wordF;
    state.wordcE = state.wordV & state.wordF;

    // wordv gains b ^ (I & ~bJ), and the updated v is immediately ORed with aG into wordbJ.
    state.wordbJ = state.wordI & ~state.wordbJ;
    state.wordbJ = state.wordb ^ state.wordbJ;
    state.wordv = state.wordbJ ^ state.wordv;

    state.wordbJ = state.wordaG | state.wordv;
    // wordbT accumulates aa ^ by, and the updated bT then gates the updates that follow. Most take
    // the form x = (bT & y) ^ z followed by | c or & ~c, so a lane where c is 1 is forced to 1 or
    // to 0 respectively.
    state.wordby = state.wordaa ^ state.wordby;
    state.wordbT = state.wordby ^ state.wordbT;
    state.wordbk = state.wordbk & state.wordbT;
    state.wordbk = state.wordcp ^ state.wordbk;
    state.wordai = state.wordai & state.wordbT;
    state.wordai = state.wordaT ^ state.wordai;
    state.wordai = state.wordai & ~state.wordc;
    state.wordai = state.wordbk ^ state.wordai;
    state.wordbk = state.wordbT & ~state.wordaD;
    state.wordbk = state.wordct ^ state.wordbk;
    state.wordbk = state.wordbk | state.wordc;
    state.wordct = state.wordbT & ~state.wordbM;
    state.wordct = state.wordt ^ state.wordct;
    state.wordct = state.wordct | state.wordc;
    // Unlike its neighbours, wordaQ = c & (bM ^ (bT & ~aQ)) keeps only lanes where c is 1.
    // Example: bT=1, old aQ=0, bM=0, c=1 gives 1 & (0 ^ 1) = 1.
    state.wordaQ = state.wordbT & ~state.wordaQ;
    state.wordaQ = state.wordbM ^ state.wordaQ;
    state.wordaQ = state.wordc & state.wordaQ;
    state.wordae = state.wordae & state.wordbT;
    state.wordae = state.wordO ^ state.wordae;
    // wordcp is replaced by aD ^ (bT | cp), and the new value is XORed into both wordbk and
    // wordaQ, so both must already hold their gated values.
    state.wordcp = state.wordbT | state.wordcp;
    state.wordcp = state.wordaD ^ state.wordcp;
    state.wordbk = state.wordcp ^ state.wordbk;
    state.wordaQ = state.wordcp ^ state.wordaQ;
    state.wordaY = state.wordaY ^ state.wordbT;
    state.wordct = state.wordaY ^ state.wordct;
    state.wordcl = state.wordbT & state.wordcl;
    state.wordcl = state.wordaT ^ state.wordcl;
    state.wordcl = state.wordcl | state.wordc;
    state.wordcl = state.wordae ^ state.wordcl;
    // wordae is reset here; its earlier O ^ (ae & bT) has already been consumed by wordcl. The new
    // value is ((t & ~bT) | c) ^ aR ^ (bT & ~aT).
    state.wordae = state.wordt & ~state.wordbT;
    state.wordae = state.wordc | state.wordae;
    state.wordaT = state.wordbT & ~state.wordaT;
    state.wordaT = state.wordaR ^ state.wordaT;
    state.wordae = state.wordaT ^ state.wordae;
    state.wordaT = state.wordbT & ~state.wordy;
    state.wordaT = state.wordau ^ state.wordaT;
    state.wordaT = state.wordaT & ~state.wordc;

    // wordt is XORed with bT only after the step above has used its previous value.
    state.wordt = state.wordt ^ state.wordbT;
    state.wordaT = state.wordt ^ state.wordaT;
    // wordbG = (c | (cc ^ (bT & ~bG))) ^ cD ^ (bT & cB); the cc, cD and cB values read here are
    // overwritten in the next group.
    state.wordbG = state.wordbT & ~state.wordbG;
    state.wordbG = state.wordcc ^ state.wordbG;
    state.wordbG = state.wordc | state.wordbG;
    state.wordcB = state.wordbT & state.wordcB;
    state.wordcB = state.wordcD ^ state.wordcB;
    state.wordbG = state.wordcB ^ state.wordbG;

    // wordcB and wordcD both start as H & ~f; only wordcD is then adjusted, by bs and ~Br.
    state.wordcB = state.wordH & ~state.wordf;
    state.wordcD = state.wordH & ~state.wordf;
    state.wordcD = state.wordbs ^ state.wordcD;
    state.wordcD = state.wordcD & ~state.wordBr;

    // cc = bY | f, and (H & ~cc) ^ cc equals H | cc, so wordbs ends as H | bY | f. wordt keeps H &
    // ~cc, and wordau is that value XORed with the bs = bY & ~f still present when it runs.
    state.wordcc = state.wordbY | state.wordf;
    state.wordt = state.wordH & ~state.wordcc;
    state.wordau = state.wordH & ~state.wordcc;
    state.wordau = state.wordbs ^ state.wordau;
    state.wordbs = state.wordH & ~state.wordcc;
    state.wordbs = state.wordcc ^ state.wordbs;

    // cc is narrowed to bY & f and aR = f & ~bY. wordX is then rebuilt as Z | (bO ^ (Br & ~(aR |
    // H))), because aR ^ (H & ~aR) equals aR | H, with bO still holding H & ~f.
    state.wordcc = state.wordbY & state.wordf;
    state.wordaR = state.wordf & ~state.wordbY;
    state.wordcD = state.wordaR ^ state.wordcD;
    state.wordcD = state.wordZ | state.wordcD;
    state.wordcD = state.wordX ^ state.wordcD;
    state.wordX = state.wordH & ~state.wordaR;
    state.wordX = state.wordaR ^ state.wordX;
    state.wordX = state.wordBr & ~state.wordX;
    state.wordX = state.wordbO ^ state.wordX;
    state.wordX = state.wordZ | state.wordX;

    // wordbO is reused as f & ~aR, which equals f & bY. wordaN is accumulated into wordcv and then
    // reset to aR ^ (H & aR), which equals aR & ~H.
    state.wordbO = state.wordf & ~state.wordaR;
    state.wordaY = state.wordBr | state.wordbO;
    state.wordaN = state.wordbO ^ state.wordaN;
    state.wordcv = state.wordaN ^ state.wordcv;
    state.wordaN = state.wordH & state.wordaR;
    state.wordaN = state.wordaR ^ state.wordaN;

    // Both wordcp and wordao end with every lane set where Z is 1.
    state.wordcp = state.wordaN & state.wordBr;
    state.wordcp = state.wordbO ^ state.wordcp;
    state.wordcp = state.wordZ | state.wordcp;
    state.wordao = state.wordaN ^ state.wordao;
    state.wordao = state.wordZ | state.wordao;

    state.wordbO = state.wordBr | state.wordaN;
    state.wordbO = state.wordbI ^ state.wordbO;
    state.wordcp = state.wordbO ^ state.wordcp;

    state.wordaY = state.wordaN ^ state.wordaY;
    state.wordaY = state.wordaY & ~state.wordZ;
    state.wordaN = state.wordbY ^ state.wordf;
    state.wordaW = state.wordaN ^ state.wordaW;
    state.wordaW = state.wordaW & ~state.wordBr;
    state.wordaW = state.wordbs ^ state.wordaW;
    state.wordaY = state.wordaW ^ state.wordaY;
    state.wordaY = state.wordbt & ~state.wordaY;
    state.wordaY = state.wordcp ^ state.wordaY;
    state.wordbF = state.wordaY ^ state.wordbF;
    state.wordaY = state.wordA & state.wordbF;
    state.wordaY = state.wordaY & ~state.wordI;
    state.wordaY = state.wordbb | state.wordaY;
    state.wordcp = state.wordk ^ state.wordbF;
    state.wordaW = state.wordA & state.wordcp;
    state.wordbs = state.wordcp ^ state.wordA;
    state.wordbO = state.wordk & ~state.wordbF;
    state.wordbI = state.wordA & state.wordbO;
    state.wordbI = state.wordk ^ state.wordbI;
    state.wordaD = state.wordbI | state.wordI;
    state.wordaD = state.wordk ^ state.wordaD;
    state.wordaD = state.wordbb | state.wordaD;
    state.wordbM = state.wordA & state.wordbO;
    state.wordby = state.wordI & ~state.wordbM;
    state.wordby = state.wordk ^ state.wordby;
    state.wordaa = state.wordI & ~state.wordbM;
    state.wordaa = state.wordcp ^ state.wordaa;
    state.wordbM = state.wordI & state.wordbM;
    state.wordbM = state.wordA ^ state.wordbM;
    state.wordbM = state.wordbM & ~state.wordbb;
    state.wordbM = state.wordaa ^ state.wordbM;
    state.wordaa = state.wordA & ~state.wordbO;
    state.wordaa = state.wordbF ^ state.wordaa;
    // bF ^ (A & ~bF) equals A | bF, so wordb starts as A | bF. wordbS takes bb | (A ^ (b & ~I)),
    // and wordb itself is then reduced to (A | bF) & ~I.
    state.wordb = state.wordA & ~state.wordbF;
    state.wordb = state.wordbF ^ state.wordb;
    state.wordbS = state.wordb & ~state.wordI;
    state.wordbS = state.wordA ^ state.wordbS;
    state.wordbS = state.wordbb | state.wordbS;
    state.wordb = state.wordb & ~state.wordI;
    state.wordct = state.wordbF & ~state.wordct;
    state.wordct = state.wordaQ ^ state.wordct;
    // wordL is updated from ct and wordct is reused as h ^ L. The next steps store combinations of
    // h and the new L: aQ = h & L, aq = L & ~h, aX = L & ~h, at = h | L, and bx and cq both equal
    // h & ~L, since (h | L) & ~L = h & ~L.
    state.wordL = state.wordct ^ state.wordL;
    state.wordct = state.wordh ^ state.wordL;
    state.wordaQ = state.wordh & state.wordL;
    state.wordaq = state.wordL & ~state.wordaQ;
    state.wordaX = state.wordL & ~state.wordh;
    state.wordat = state.wordh | state.wordL;
    state.wordbx = state.wordat & ~state.wordL;
    state.wordcq = state.wordh & ~state.wordL;
    // wordcl is accumulated into wordaL first, then reset to bO ^ (A & bF & k), and that value
    // masked by I.
    state.wordcl = state.wordbF & ~state.wordcl;
    state.wordcl = state.wordbk ^ state.wordcl;
    state.wordaL = state.wordcl ^ state.wordaL;
    state.wordcl = state.wordbF & state.wordk;
    state.wordcl = state.wordA & state.wordcl;
    state.wordcl = state.wordbO ^ state.wordcl;
    state.wordcl = state.wordI & state.wordcl;
    // bk = k | bF feeds wordck = (bO ^ (A & ~bk)) & ~I, after which wordbO is reset to bk ^ A for
    // the XOR into wordcl and wordaD.
    state.wordbk = state.wordk | state.wordbF;
    state.wordck = state.wordA & ~state.wordbk;
    state.wordck = state.wordbO ^ state.wordck;
    state.wordck = state.wordck & ~state.wordI;
    state.wordbO = state.wordbk ^ state.wordA;
    state.wordcl = state.wordbO ^ state.wordcl;
    state.wordaD = state.wordcl ^ state.wordaD;
    state.wordaW = state.wordbk ^ state.wordaW;
    state.wordaW = state.wordaW | state.wordI;
    state.wordaW = state.wordbI ^ state.wordaW;
    state.wordai = state.wordbF & ~state.wordai;
    state.wordai = state.wordbG ^ state.wordai;
    state.wordap = state.wordai ^ state.wordap;
    state.wordai = state.wordA & ~state.wordbF;
    state.wordai = state.wordI & ~state.wordai;
    // wordbG is built as aD ^ (c & ~(aW ^ (~bb & (k ^ (I | (cp ^ (A & bF))))))) and accumulated
    // into wordbE.
    state.wordbG = state.wordA & state.wordbF;
    state.wordbG = state.wordcp ^ state.wordbG;
    state.wordbG = state.wordbG | state.wordI;
    state.wordbG = state.wordk ^ state.wordbG;
    state.wordbG = state.wordbG & ~state.wordbb;
    state.wordbG = state.wordaW ^ state.wordbG;
    state.wordbG = state.wordc & ~state.wordbG;
    state.wordbG = state.wordaD ^ state.wordbG;
    state.wordbE = state.wordbG ^ state.wordbE;
    // wordaT is folded into wordp, then reset to bF & ~k, which makes wordae start as bF & ~(bF &
    // ~k), that is bF & k.
    state.wordaT = state.wordbF & ~state.wordaT;
    state.wordaT = state.wordae ^ state.wordaT;
    state.wordp = state.wordaT ^ state.wordp;
    state.wordaT = state.wordbF & ~state.wordk;
    state.wordae = state.wordbF & ~state.wordaT;
    state.wordae = state.wordI & ~state.wordae;
    state.wordae = state.wordbb | state.wordae;
    state.wordae = state.wordby ^ state.wordae;
    state.wordae = state.wordc & ~state.wordae;
    // wordb is accumulated into wordN, and the updated N seeds the following stretch that combines
    // N, F, V, h and aL.
    state.wordb = state.wordaT ^ state.wordb;
    state.wordb = state.wordbb | state.wordb;
    state.wordb = state.wordck ^ state.wordb;
    state.wordb = state.wordc & state.wordb;
    state.wordb = state.wordbM ^ state.wordb;
    state.wordN = state.wordb ^ state.wordN;
    state.wordb = state.wordN & state.wordF;
    state.wordbM = state.wordV & state.wordb;
    state.wordbM = state.wordN ^ state.wordbM;
    state.wordbM = state.wordaL & ~state.wordbM;
    state.wordck = state.wordV & state.wordb;
    state.wordby = state.wordV & ~state.wordN;
    state.wordby = state.wordF ^ state.wordby;
    state.wordby = state.wordby | state.wordaL;
    // bG = N & h, so wordaD = h & ~(N & h) reduces to h & ~N.
    state.wordbG = state.wordN & state.wordh;
    state.wordaD = state.wordh & ~state.wordbG;
    state.wordcE = state.wordN ^ state.wordcE;
    state.wordaW = state.wordV & ~state.wordN;
    state.wordcp = state.wordN & ~state.wordh;
    // cl = F ^ N; wordbO ends as N ^ (aL & (F ^ (V & ~cl))), and wordaE as (b ^ (V & ~cl)) & ~aL.
    state.wordcl = state.wordF ^ state.wordN;
    state.wordbO = state.wordV & ~state.wordcl;
    state.wordbO = state.wordF ^ state.wordbO;
    state.wordbO = state.wordaL & state.wordbO;
    state.wordbO = state.wordN ^ state.wordbO;
    state.wordaE = state.wordV & ~state.wordcl;
    state.wordaE = state.wordb ^ state.wordaE;
    state.wordaE = state.wordaE & ~state.wordaL;

    state.wordcz = state.wordV & state.wordcl;
    state.wordcm = state.wordV & state.wordcl;
    state.wordaw = state.wordcl ^ state.wordaw;
    state.wordaw = state.wordaw & ~state.wordaL;
    state.wordcj = state.wordV & ~state.wordcl;

    state.wordcu = state.wordN & state.wordp;

    state.wordcA = state.wordF | state.wordN;
    state.wordaW = state.wordcA ^ state.wordaW;
    state.wordbh = state.wordaW | state.wordaL;
    state.wordbh = state.wordcm ^ state.wordbh;
    state.wordbM = state.wordaW ^ state.wordbM;
    state.wordcA = state.wordV & ~state.wordcA;
    state.wordcA = state.wordb ^ state.wordcA;
    state.wordaw = state.wordcA ^ state.wordaw;
    state.wordcA = state.wordaL & state.wordcA;

    state.wordb = state.wordh & ~state.wordN;
    state.wordaW = state.wordF & ~state.wordN;
    state.wordcz = state.wordaW ^ state.wordcz;
    state.wordby = state.wordcz ^ state.wordby;

    state.wordcz = state.wordaW | state.wordaL;
    state.wordcw = state.wordV & ~state.wordaW;
    state.wordcs = state.wordaW ^ state.wordcs;
    state.wordaV = state.wordcs & ~state.wordaL;
    state.wordaV = state.wordcE ^ state.wordaV;
    state.wordcs = state.wordcs & ~state.wordaL;
    state.wordcs = state.wordF ^ state.wordcs;

    // wordaW is widened by N, and wordch and wordcm both start as V & aW before being transformed
    // differently.
    state.wordaW = state.wordaW | state.wordN;
    state.wordch = state.wordV & state.wordaW;
    state.wordch = state.wordch & ~state.wordaL;
    state.wordcj = state.wordaW ^ state.wordcj;
    state.wordcj = state.wordaL & state.wordcj;
    state.wordcj = state.wordcm ^ state.wordcj;

    state.wordcm = state.wordV & state.wordaW;
    state.wordcm = state.wordaW ^ state.wordcm;
    state.wordcm = state.wordcm & ~state.wordaL;
    state.wordcm = state.wordcE ^ state.wordcm;

    // cE = N | h, so wordaW = (N | h) & ~h reduces to N & ~h before it is ORed with p into wordbj.
    state.wordcE = state.wordN | state.wordh;
    state.wordaW = state.wordcE & ~state.wordh;
    state.wordbj = state.wordp | state.wordaW;

    // wordbZ = N & ~F seeds wordck, wordcw and wordam, and is only replaced by N ^ h after all
    // three have used it.
    state.wordbZ = state.wordN & ~state.wordF;
    state.wordck = state.wordbZ ^ state.wordck;
    state.wordcA = state.wordck ^ state.wordcA;

    state.wordck = state.wordck & ~state.wordaL;
    state.wordck = state.wordN ^ state.wordck;

    state.wordcw = state.wordbZ ^ state.wordcw;
    state.wordcz = state.wordcw ^ state.wordcz;
    state.wordcw = state.wordV & state.wordbZ;
    state.wordcw = state.wordcl ^ state.wordcw;
    state.wordch = state.wordcw ^ state.wordch;

    state.wordam = state.wordbZ ^ state.wordam;
    state.wordcw = state.wordam & ~state.wordaL;
    state.wordcw = state.wordbZ ^ state.wordcw;
    state.wordam = state.wordam & ~state.wordaL;
    state.wordam = state.wordV ^ state.wordam;

    state.wordbZ = state.wordN ^ state.wordh;

    // The wordai chain ends folded into wordae, which is then XORed with the read-only word wordH.
    state.wordcl = state.wordA & state.wordaT;
    state.wordai = state.wordcl ^ state.wordai;
    state.wordai = state.wordai & ~state.wordbb;
    state.wordcl = state.wordI & ~state.wordaT;
    state.wordcl = state.wordbs ^ state.wordcl;
    state.wordai = state.wordcl ^ state.wordai;
    state.wordae = state.wordai ^ state.wordae;
    state.wordae = state.wordae ^ state.wordH;

    state.wordaT = state.wordA & ~state.wordaT;
    state.wordaT = state.wordbk ^ state.wordaT;
    state.wordbk = state.wordI & ~state.wordaT;
    state.wordbk = state.wordaa ^ state.wordbk;
    state.wordbS = state.wordbk ^ state.wordbS;
    state.wordbS = state.wordc & ~state.wordbS;

    state.wordaT = state.wordI & state.wordaT;
    state.wordaT = state.wordbI ^ state.wordaT;
    state.wordaY = state.wordaT ^ state.wordaY;
    state.wordbS = state.wordaY ^ state.wordbS;
    state.wordT = state.wordbS ^ state.wordT;
    // wordbS and wordaY both start as h & T, and wordbx becomes T & ~(h & ~L), using the bx value
    // from the h and L combinations.
    state.wordbS = state.wordh & state.wordT;
    state.wordaY = state.wordh & state.wordT;
    state.wordbx = state.wordT & ~state.wordbx;

    state.wordt = state.wordaN ^ state.wordt;
    state.wordcC = state.wordt ^ state.wordcC;
    state.wordcB = state.wordaN ^ state.wordcB;
    state.wordS = state.wordcB ^ state.wordS;
    state.wordX = state.wordS ^ state.wordX;
    state.wordS = state.wordH & ~state.wordaN;
    state.wordS = state.wordbY ^ state.wordS;
    state.wordS = state.wordS & ~state.wordZ;
    state.wordS = state.wordau ^ state.wordS;
    state.wordS = state.wordbt & ~state.wordS;
    state.wordS = state.wordX ^ state.wordS;
    state.wordu = state.wordS ^ state.wordu;
    // (e | u) & ~e equals u & ~e. wordX, wordau, wordbY and wordcB all start as K | S and are then
    // modified separately.
    state.wordS = state.worde | state.wordu;
    state.wordS = state.wordS & ~state.worde;
    state.wordX = state.wordK | state.wordS;
    state.wordX = state.worde ^ state.wordX;
    state.wordau = state.wordK | state.wordS;
    state.wordbY = state.wordK | state.wordS;
    state.wordcB = state.wordK | state.wordS;
    state.wordt = state.worde & ~state.wordu;
    state.wordt = state.wordt & ~state.wordK;
    state.wordt = state.wordS ^ state.wordt;
    state.wordt = state.wordbK & ~state.wordt;
    // S = u & e makes wordaT = e & ~(u & e), which reduces to e & ~u; wordS is then reused as u &
    // ~e.
    state.wordS = state.wordu & state.worde;
    state.wordaT = state.worde & ~state.wordS;
    state.wordbI = state.wordK | state.wordaT;
    state.wordbI = state.wordS ^ state.wordbI;
    state.wordS = state.wordu & ~state.worde;
    state.wordau = state.wordS ^ state.wordau;
    state.wordau = state.wordbK & ~state.wordau;
    state.wordbk = state.wordS & ~state.wordK;
    state.wordbk = state.wordbK & ~state.wordbk;
    state.wordS = state.wordS & ~state.wordK;
    state.wordS = state.wordaT ^ state.wordS;
    state.wordau = state.wordS ^ state.wordau;
    state.wordbk = state.wordS ^ state.wordbk;
    state.wordS = state.wordbK & state.wordu;
    state.wordaT = state.wordu ^ state.worde;
    state.wordbY = state.wordaT ^ state.wordbY;
    state.wordS = state.wordbY ^ state.wordS;

    state.wordbY = state.wordbK & state.wordaT;
    state.wordbY = state.wordX ^ state.wordbY;
    state.wordbY = state.wordbY & state.wordm;

    state.wordX = state.wordK | state.wordaT;
    state.wordX = state.wordu ^ state.wordX;
    state.wordt = state.wordX ^ state.wordt;
    state.wordbY = state.wordt ^ state.wordbY;
    // Where bu is 1, wordt gets the complement of bY and wordbY is cleared; where bu is 0, wordt
    // is 0 and wordbY is unchanged. wordt is computed first because it reads wordbY before the
    // mask.
    state.wordt = state.wordbu & ~state.wordbY;
    state.wordbY = state.wordbY & ~state.wordbu;

    state.wordX = state.wordK | state.wordaT;
    state.wordX = state.worde ^ state.wordX;
    state.wordaa = state.wordbK & ~state.wordX;
    state.wordaa = state.wordcB ^ state.wordaa;
    state.wordaa = state.wordm & state.wordaa;
    state.wordaa = state.wordau ^ state.wordaa;
    state.wordt = state.wordaa ^ state.wordt;
    state.wordal = state.wordt ^ state.wordal;

    // The updated wordal gates eight words in turn: each is ANDed with al or ~al and XORed with a
    // word prepared in the N, F, V and aL stretch.
    state.wordcw = state.wordal & state.wordcw;
    state.wordcw = state.wordck ^ state.wordcw;

    state.wordbM = state.wordal & state.wordbM;
    state.wordbM = state.wordcz ^ state.wordbM;
    state.wordaV = state.wordal & ~state.wordaV;
    state.wordaV = state.wordcm ^ state.wordaV;
    state.wordcs = state.wordal & ~state.wordcs;
    state.wordcs = state.wordch ^ state.wordcs;
    state.wordaE = state.wordal & ~state.wordaE;
    state.wordaE = state.wordaw ^ state.wordaE;
    state.wordbh = state.wordal & state.wordbh;
    state.wordbh = state.wordcj ^ state.wordbh;
    state.wordcA = state.wordal & ~state.wordcA;
    state.wordcA = state.wordby ^ state.wordcA;
    state.wordam = state.wordal & state.wordam;
    state.wordam = state.wordbO ^ state.wordam;

    state.wordbY = state.wordaa ^ state.wordbY;
    state.wordab = state.wordbY ^ state.wordab;
    state.wordX = state.wordbK & ~state.wordX;
    state.wordX = state.worde ^ state.wordX;
    state.wordX = state.wordm & ~state.wordX;
    state.wordX = state.wordS ^ state.wordX;
    state.wordaT = state.wordbK & state.wordaT;
    state.wordaT = state.wordbI ^ state.wordaT;
    state.wordaT = state.wordm & state.wordaT;
    state.wordaT = state.wordbk ^ state.wordaT;
    state.wordbk = state.wordbu & ~state.wordaT;
    state.wordbk = state.wordX ^ state.wordbk;
    state.wordl = state.wordbk ^ state.wordl;
    // bk = P ^ (l & ~P) equals l | P, and S = P ^ (l & P) equals P & ~l. wordbI ends as l & ~P
    // after wordbY has used the l & P value it held.
    state.wordbk = state.wordl & ~state.wordP;
    state.wordbk = state.wordP ^ state.wordbk;
    state.wordbI = state.wordl & state.wordP;
    state.wordS = state.wordl & state.wordP;
    state.wordS = state.wordP ^ state.wordS;
    state.wordbY = state.wordS & ~state.wordbE;
    state.wordbY = state.wordbI ^ state.wordbY;
    state.wordS = state.wordS & ~state.wordbE;
    state.wordbI = state.wordl & ~state.wordP;
    state.wordaT = state.wordaT & ~state.wordbu;
    state.wordaT = state.wordX ^ state.wordaT;
    state.wordaT = state.wordaT ^ state.wordbt;
    // X = aT & ~aF and aa = X | aF, which equals aT | aF, the same value as wordbO. cm = aF & ~aT
    // gives cz = aF & ~cm, that is aF & aT.
    state.wordX = state.wordaT & ~state.wordaF;
    state.wordaa = state.wordX | state.wordaF;
    state.wordbO = state.wordaT | state.wordaF;
    state.wordby = state.wordap | state.wordbO;
    state.wordcj = state.wordap | state.wordbO;
    state.wordaw = state.wordaT ^ state.wordaF;
    state.wordch = state.wordaF & state.wordaT;
    state.wordcm = state.wordaF & ~state.wordaT;
    state.wordcj = state.wordcm ^ state.wordcj;
    state.wordcz = state.wordaF & ~state.wordcm;

    // wordck = cc ^ (H & aN), with cc still holding bY & f. The chain folds into wordbC, and
    // wordbv is reset to a ^ bC.
    state.wordck = state.wordH & state.wordaN;
    state.wordck = state.wordcc ^ state.wordck;

    state.wordbv = state.wordck ^ state.wordbv;
    state.wordbv = state.wordbv & ~state.wordZ;
    state.wordbv = state.wordcC ^ state.wordbv;
    state.wordbv = state.wordbt & state.wordbv;
    state.wordbv = state.wordcD ^ state.wordbv;
    state.wordbC = state.wordbv ^ state.wordbC;
    state.wordbv = state.worda ^ state.wordbC;

    state.wordcD = state.wordK | state.wordbC;

    // The updated wordbC gates the next groups, most of which are then ORed with wordE, so lanes
    // where E is 1 become 1.
    state.wordcC = state.wordbC & ~state.wordW;
    state.wordcC = state.wordbL ^ state.wordcC;
    state.wordcC = state.wordE | state.wordcC;

    state.wordck = state.wordba & ~state.wordbC;
    state.wordck = state.wordcF ^ state.wordck;
    state.wordck = state.wordE | state.wordck;

    state.wordca = state.wordbC & ~state.wordca;
    state.wordca = state.wordd ^ state.wordca;
    state.wordcC = state.wordca ^ state.wordcC;
    state.wordca = state.wordbC & state.wordo;
    state.wordca = state.words ^ state.wordca;
    state.wordca = state.wordE | state.wordca;
    state.wordca = state.wordbv ^ state.wordca;

    state.wordbL = state.wordbC & ~state.wordbL;
    state.wordbL = state.wordW ^ state.wordbL;
    state.wordbL = state.wordE | state.wordbL;

    // ba ^ (bC & ba) equals ba & ~bC. wordW is later reset to bC & ~aP, from which wordd and
    // wordcc are masked by K.
    state.wordW = state.wordbC & state.wordba;
    state.wordW = state.wordba ^ state.wordW;

    state.wordbv = state.wordW & ~state.wordE;
    state.wordbv = state.wordW ^ state.wordbv;
    state.wordbv = state.wordbv | state.wordM;
    state.wordW = state.wordbC & ~state.wordaP;
    state.words = state.wordbe & state.wordW;
    state.wordd = state.wordW ^ state.wordbe;
    state.wordd = state.wordd & state.wordK;
    state.wordd = state.wordd & ~state.wordcF;
    state.wordcc = state.wordW & state.wordK;

    state.wordcg = state.wordbC & ~state.wordcg;
    state.wordcg = state.wordbH ^ state.wordcg;
    state.wordr = state.wordcg ^ state.wordr;
    state.wordbv = state.wordr ^ state.wordbv;
    state.wordbi = state.wordbv ^ state.wordbi;
    // wordbv becomes P ^ bi, and wordr, wordcg and wordbH are derived from it and l.
    state.wordbv = state.wordP ^ state.wordbi;

    state.wordr = state.wordbv ^ state.wordl;
    state.wordr = state.wordr | state.wordbE;
    // wordcg and wordbH both start as l & ~bv; bH then becomes (bv ^ (l & ~bv)) | bE, which equals
    // bv | l | bE.
    state.wordcg = state.wordl & ~state.wordbv;
    state.wordbH = state.wordl & ~state.wordbv;
    state.wordbH = state.wordbv ^ state.wordbH;
    state.wordbH = state.wordbH | state.wordbE;

    state.wordt = state.wordbi & ~state.wordP;
    state.wordbI = state.wordt ^ state.wordbI;
    state.wordbI = state.wordbE & state.wordbI;
    state.wordbI = state.wordbk ^ state.wordbI;
    // bi & ~t with t = bi & ~P reduces to bi & P, the starting point for wordau.
    state.wordau = state.wordbi & ~state.wordt;
    state.wordau = state.wordl & ~state.wordau;
    state.wordau = state.wordt ^ state.wordau;
    state.wordau = state.wordau | state.wordbE;
    state.wordcB = state.wordl & state.wordt;
    state.wordcB = state.wordcB & ~state.wordbE;

    state.wordai = state.wordt & ~state.wordbE;
    state.wordai = state.wordl ^ state.wordai;
    state.wordcl = state.wordt ^ state.wordl;
    state.wordbs = state.wordcl | state.wordbE;
    state.wordbs = state.wordbk ^ state.wordbs;
    state.wordbk = state.wordl & ~state.wordt;
    state.wordbk = state.wordbv ^ state.wordbk;
    state.wordbv = state.wordbk | state.wordbE;
    state.wordbk = state.wordbk ^ state.wordbE;

    state.wordi = state.wordP & ~state.wordbi;
    state.wordcg = state.wordi ^ state.wordcg;
    state.wordS = state.wordcg ^ state.wordS;
    // bi | (P & ~bi) equals bi | P, so wordcg here is bi | P.
    state.wordcg = state.wordbi | state.wordi;
    state.wordaH = state.wordl & state.wordcg;
    state.wordaH = state.wordi ^ state.wordaH;
    state.wordcx = state.wordbE & state.wordcg;
    state.wordcx = state.wordcl ^ state.wordcx;
    state.wordcl = state.wordl & state.wordcg;
    state.wordcl = state.wordt ^ state.wordcl;
    state.wordcl = state.wordcl ^ state.wordbE;
    state.wordce = state.wordl & state.wordcg;
    state.wordce = state.wordbi ^ state.wordce;
    state.wordce = state.wordce | state.wordbE;
    state.wordi = state.wordl & state.wordi;
    state.wordi = state.wordt ^ state.wordi;
    state.wordce = state.wordi ^ state.wordce;
    state.wordi = state.wordl & state.wordbi;
    state.wordau = state.wordi ^ state.wordau;
    state.wordi = state.wordl & state.wordbi;
    state.wordt = state.wordP & state.wordbi;
    state.wordi = state.wordt ^ state.wordi;
    state.wordbH = state.wordi ^ state.wordbH;
    state.wordt = state.wordt ^ state.wordl;

    state.wordbv = state.wordt ^ state.wordbv;
    state.wordt = state.wordbi | state.wordP;
    state.wordt = state.wordl & ~state.wordt;
    state.wordt = state.wordcg ^ state.wordt;
    state.wordt = state.wordt & ~state.wordbE;
    state.wordt = state.wordaH ^ state.wordt;
    // wordaS is ANDed with ~E, and wordaU is then reused as aP ^ bC, which also feeds wordcc
    // before cc is ORed with cF.
    state.wordaS = state.wordbC & ~state.wordaS;
    state.wordaS = state.wordaU ^ state.wordaS;
    state.wordaS = state.wordaS & ~state.wordE;
    state.wordaU = state.wordaP ^ state.wordbC;
    state.wordcc = state.wordaU ^ state.wordcc;
    state.wordcc = state.wordcF | state.wordcc;

    state.wordaH = state.wordbe & state.wordbC;
    state.wordcg = state.wordaP & state.wordbC;
    state.wordaH = state.wordcg ^ state.wordaH;
    state.wordaH = state.wordK | state.wordaH;
    state.wordi = state.wordbe & ~state.wordcg;
    state.wordi = state.wordcg ^ state.wordi;
    state.wordi = state.wordi & ~state.wordcF;
    state.wordbX = state.wordbe & ~state.wordcg;
    state.wordbX = state.wordW ^ state.wordbX;
    state.wordbX = state.wordbX & ~state.wordK;
    state.wordbD = state.wordbe & ~state.wordcg;
    state.wordbD = state.wordbC ^ state.wordbD;
    state.wordbX = state.wordbD ^ state.wordbX;
    state.wordd = state.wordbX ^ state.wordd;
    state.wordd = state.wordbK | state.wordd;
    state.wordbX = state.wordbe & state.wordcg;
    state.wordbX = state.wordW ^ state.wordbX;
    state.wordbX = state.wordbX & ~state.wordK;
    state.wordbD = state.wordbC & ~state.wordcg;
    state.wordbD = state.wordbe & ~state.wordbD;
    state.wordbU = state.wordbe & state.wordcg;
    state.wordbU = state.wordK | state.wordbU;
    state.wordbU = state.wordaU ^ state.wordbU;
    state.wordi = state.wordbU ^ state.wordi;
    state.wordd = state.wordi ^ state.wordd;
    // The accumulated wordd is folded into wordbn, which then gates the long stretch below,
    // combining bn with ap, aT, aF, cm and cf.
    state.wordbn = state.wordd ^ state.wordbn;
    state.wordaa = state.wordbn & state.wordaa;
    state.wordaa = state.wordcm ^ state.wordaa;
    state.wordaa = state.wordap | state.wordaa;
    state.wordd = state.wordbn & ~state.wordcm;
    state.wordd = state.wordcm ^ state.wordd;
    state.wordi = state.wordap | state.wordd;
    state.wordbU = state.wordbn & ~state.wordcm;
    state.wordaU = state.wordbn & state.wordcm;
    state.wordaU = state.wordaF ^ state.wordaU;
    state.wordau = state.wordbn & state.wordau;
    state.wordau = state.wordbv ^ state.wordau;
    state.wordbv = state.wordbn & state.wordaT;
    state.wordbv = state.wordaw ^ state.wordbv;
    state.wordbQ = state.wordap | state.wordbv;
    state.wordbw = state.wordap | state.wordbv;
    state.wordan = state.wordbn & state.wordaw;
    state.wordby = state.wordan ^ state.wordby;
    state.wordan = state.wordbn & state.wordX;
    state.wordbN = state.wordbn & state.wordaT;
    state.wordbN = state.wordbN & ~state.wordap;
    state.wordbN = state.wordaU ^ state.wordbN;
    state.wordr = state.wordbn & ~state.wordr;
    state.wordr = state.wordai ^ state.wordr;
    state.wordr = state.wordcf & state.wordr;
    state.wordX = state.wordX ^ state.wordbn;
    state.wordX = state.wordap | state.wordX;
    state.wordX = state.wordd ^ state.wordX;
    state.wordd = state.wordbn & state.wordcm;
    state.wordd = state.wordcm ^ state.wordd;
    state.wordd = state.wordd & ~state.wordap;
    state.wordai = state.wordap & ~state.wordbn;
    state.wordcm = state.wordbn & state.wordcm;
    state.wordcm = state.wordaT ^ state.wordcm;
    state.wordcm = state.wordap | state.wordcm;
    state.wordaU = state.wordbn & ~state.wordaT;
    state.wordaU = state.wordaF ^ state.wordaU;
    state.wordaM = state.wordaU & state.wordap;
    state.wordaM = state.wordbv ^ state.wordaM;
    state.wordbw = state.wordaU ^ state.wordbw;
    state.wordch = state.wordbn & state.wordch;
    state.wordch = state.wordbO ^ state.wordch;
    state.wordbQ = state.wordch ^ state.wordbQ;
    state.wordch = state.wordbn & ~state.wordaF;
    state.wordch = state.wordaT ^ state.wordch;
    state.wordcm = state.wordch ^ state.wordcm;
    state.wordce = state.wordbn & ~state.wordce;
    state.wordce = state.wordt ^ state.wordce;
    state.wordch = state.wordbn & ~state.wordaT;
    state.wordch = state.wordbO ^ state.wordch;
    state.wordcB = state.wordbn & ~state.wordcB;
    state.wordcB = state.wordbk ^ state.wordcB;
    state.wordr = state.wordcB ^ state.wordr;
    state.wordo = state.wordr ^ state.wordo;
    state.wordr = state.wordbn & ~state.wordaw;
    state.wordr = state.wordcz ^ state.wordr;
    state.wordr = state.wordap | state.wordr;
    state.wordr = state.wordch ^ state.wordr;
    state.wordch = state.wordbn & state.wordaT;
    state.wordch = state.wordaT ^ state.wordch;
    state.wordi = state.wordch ^ state.wordi;
    state.wordcl = state.wordcl | state.wordbn;
    state.wordcl = state.wordt ^ state.wordcl;
    state.wordbH = state.wordbn & ~state.wordbH;
    state.wordbH = state.wordbI ^ state.wordbH;
    state.wordbH = state.wordbH & state.wordcf;
    state.wordbH = state.wordau ^ state.wordbH;
    state.wordbb = state.wordbH ^ state.wordbb;
    state.wordS = state.wordbn & state.wordS;
    state.wordS = state.wordbY ^ state.wordS;
    state.wordS = state.wordcf & ~state.wordS;
    state.wordS = state.wordce ^ state.wordS;
    // wordS gets ay by XOR and wordce is set to its complement; likewise wordbs gets K and wordcl
    // its complement. In both cases the previous ce and cl have already been read into S and bs,
    // so the complement steps must stay after them.
    state.wordS = state.wordS ^ state.worday;
    state.wordce = ~state.wordS;
    state.wordbs = state.wordbn & ~state.wordbs;
    state.wordbs = state.wordcx ^ state.wordbs;
    state.wordbs = state.wordcf & ~state.wordbs;
    state.wordbs = state.wordcl ^ state.wordbs;
    state.wordbs = state.wordbs ^ state.wordK;
    state.wordcl = ~state.wordbs;
    state.wordaw = state.wordaw ^ state.wordbn;
    state.wordaa = state.wordaw ^ state.wordaa;

    // bR = cF ^ (bC & bR) is folded into wordbL, which is ORed with M and, after further XORs,
    // accumulated into wordZ.
    state.wordbR = state.wordbC & state.wordbR;
    state.wordbR = state.wordcF ^ state.wordbR;
    state.wordbL = state.wordbR ^ state.wordbL;
    state.wordbL = state.wordM | state.wordbL;

    state.wordbR = state.wordbe & state.wordbC;
    state.wordbR = state.wordbC ^ state.wordbR;
    state.wordbR = state.wordbR & ~state.wordK;
    state.wordbR = state.wordaP ^ state.wordbR;
    state.wordbR = state.wordcF | state.wordbR;
    state.wordaw = state.wordbe & ~state.wordbC;
    state.wordaw = state.wordaw & ~state.wordK;
    state.worda = state.wordbC & ~state.worda;
    state.worda = state.wordB ^ state.worda;
    state.wordck = state.worda ^ state.wordck;
    state.wordbL = state.wordck ^ state.wordbL;
    state.wordZ = state.wordbL ^ state.wordZ;
    // wordbL and wordck both start as Z & ~ae.
    state.wordbL = state.wordZ & ~state.wordae;
    state.wordck = state.wordZ & ~state.wordae;

    state.wordav = state.wordbC & ~state.wordav;
    state.wordav = state.wordba ^ state.wordav;
    state.wordav = state.wordav & ~state.wordE;
    state.wordbA = state.wordbC & ~state.wordbA;
    state.wordbA = state.wordaf ^ state.wordbA;
    state.wordaS = state.wordbA ^ state.wordaS;
    state.wordaS = state.wordaS & ~state.wordM;
    state.wordaS = state.wordcC ^ state.wordaS;
    state.wordad = state.wordaS ^ state.wordad;
    // wordad now gates four outputs in turn. After three of them, bu, am and aI, a word is set to
    // their complement (cs, aE and cw), and each of those words was read while forming the output
    // just before.
    state.wordcs = state.wordad & ~state.wordcs;
    state.wordcs = state.wordcA ^ state.wordcs;
    state.wordbu = state.wordcs ^ state.wordbu;
    state.wordcs = ~state.wordbu;
    state.wordam = state.wordad & state.wordam;
    state.wordam = state.wordaE ^ state.wordam;
    state.wordam = state.wordam ^ state.wordcF;
    state.wordaE = ~state.wordam;
    state.wordcw = state.wordad & ~state.wordcw;
    state.wordcw = state.wordbh ^ state.wordcw;
    state.wordaI = state.wordcw ^ state.wordaI;
    state.wordcw = ~state.wordaI;
    state.wordaV = state.wordad & state.wordaV;
    state.wordaV = state.wordbM ^ state.wordaV;
    state.wordk = state.wordaV ^ state.wordk;

    state.wordaV = state.wordbC ^ state.wordbe;
    state.wordaH = state.wordaV ^ state.wordaH;

    // aV = aP | bC drives a long chain that ends in the XOR update of wordf; the new f is then
    // combined with aG, ae, Z and v in the groups below.
    state.wordaV = state.wordaP | state.wordbC;
    state.wordbM = state.wordbe & ~state.wordaV;
    state.wordbM = state.wordcg ^ state.wordbM;
    state.wordcg = state.wordbe & state.wordaV;
    state.wordcg = state.wordaV ^ state.wordcg;
    state.wordcg = state.wordK | state.wordcg;
    state.wordcg = state.wordbM ^ state.wordcg;
    state.words = state.wordaV ^ state.words;
    state.words = state.words & ~state.wordcF;
    state.words = state.wordcg ^ state.words;
    state.wordcg = state.wordbe & ~state.wordaV;
    state.wordcg = state.wordaP ^ state.wordcg;
    state.wordcg = state.wordcg & ~state.wordK;
    state.wordcg = state.wordcy ^ state.wordcg;
    state.wordcc = state.wordcg ^ state.wordcc;
    state.wordcg = state.wordbe & ~state.wordaV;
    state.wordcg = state.wordW ^ state.wordcg;
    state.wordcg = state.wordcg & state.wordK;
    state.wordcg = state.wordaP ^ state.wordcg;
    state.wordbR = state.wordcg ^ state.wordbR;
    state.wordbR = state.wordbR | state.wordbK;
    state.wordbR = state.words ^ state.wordbR;
    state.wordf = state.wordbR ^ state.wordf;
    state.wordbR = state.wordf & ~state.wordaG;
    state.words = state.wordf & ~state.wordae;
    state.wordcg = state.wordf & ~state.words;
    state.wordcg = state.wordZ & ~state.wordcg;
    state.wordck = state.words ^ state.wordck;
    state.wordW = state.words ^ state.wordZ;
    state.wordcy = state.wordZ & state.words;
    state.wordbM = state.wordZ & state.words;
    state.wordbh = state.wordf & ~state.wordaG;
    state.wordbh = state.wordv ^ state.wordbh;
    state.wordcA = state.wordf & ~state.wordv;

    state.wordaS = state.wordf ^ state.wordv;
    state.wordcC = state.wordaG | state.wordaS;
    state.wordbA = state.wordaS & ~state.wordaG;
    state.wordaf = state.wordaG | state.wordaS;
    state.wordba = state.wordaS & ~state.wordaG;
    state.worda = state.wordZ & state.wordf;
    state.wordcx = state.wordZ & ~state.wordf;
    state.wordbY = state.wordaG | state.wordf;
    state.wordbY = state.wordaS ^ state.wordbY;
    state.wordaS = state.wordv | state.wordf;
    state.wordbH = state.wordaG | state.wordaS;
    state.wordaS = state.wordaS & ~state.wordv;
    state.wordau = state.wordaG | state.wordaS;
    state.wordbH = state.wordaS ^ state.wordbH;
    state.wordaS = state.wordZ & state.wordf;
    state.wordbI = state.wordZ & ~state.wordf;
    state.wordt = state.wordae | state.wordf;
    state.wordch = state.wordt ^ state.wordZ;
    state.wordcz = state.wordZ & ~state.wordt;
    state.wordcz = state.wordae ^ state.wordcz;
    state.wordcB = state.wordZ & ~state.wordt;
    state.wordbL = state.wordt ^ state.wordbL;
    state.wordbL = state.wordaT & ~state.wordbL;

    state.wordt = state.wordZ & ~state.wordf;
    state.wordt = state.words ^ state.wordt;

    // bk = f & v makes wordbO = v & ~(f & v), which equals v & ~f.
    state.wordbk = state.wordf & state.wordv;
    state.wordbO = state.wordv & ~state.wordbk;
    state.wordcC = state.wordbO ^ state.wordcC;
    state.wordba = state.wordbO ^ state.wordba;
    state.wordaU = state.wordaG | state.wordbO;
    state.wordaU = state.wordbO ^ state.wordaU;
    state.wordbJ = state.wordbk ^ state.wordbJ;
    state.wordbk = state.wordae & ~state.wordf;
    state.wordbO = state.wordZ & ~state.wordbk;
    state.wordcg = state.wordbk ^ state.wordcg;
    state.wordaS = state.wordbk ^ state.wordaS;
    state.wordbM = state.wordbk ^ state.wordbM;
    state.wordbv = state.wordbk | state.wordf;
    state.wordcy = state.wordbv ^ state.wordcy;
    state.wordbO = state.wordbv ^ state.wordbO;
    state.wordbO = state.wordaT & state.wordbO;
    state.wordbv = state.wordZ & ~state.wordbk;
    state.wordbv = state.wordbk ^ state.wordbv;
    state.wordas = state.wordZ & state.wordbk;
    state.wordas = state.words ^ state.wordas;
    state.wordbI = state.wordbk ^ state.wordbI;
    state.wordcb = state.wordbk ^ state.wordZ;
    state.wordaK = state.wordZ & state.wordf;
    state.wordaK = state.wordae ^ state.wordaK;
    state.wordaJ = state.wordae ^ state.wordf;
    state.wordR = state.wordZ & state.wordaJ;
    state.wordR = state.wordae ^ state.wordR;
    state.wordaO = state.wordaJ ^ state.wordZ;
    state.wordcx = state.wordaJ ^ state.wordcx;
    state.wordaJ = state.wordv & ~state.wordf;
    state.wordbR = state.wordaJ ^ state.wordbR;
    state.wordar = state.wordf ^ state.wordaG;
    // wordaV still holds aP | bC, so aV & ~bC reduces to aP & ~bC. The wordK chain that follows
    // ends folded into wordbl.
    state.wordaV = state.wordaV & ~state.wordbC;
    state.wordK = state.wordK | state.wordaV;
    state.wordK = state.wordbD ^ state.wordK;
    state.wordK = state.wordK & ~state.wordcF;
    state.wordbD = state.wordbe & ~state.wordbC;
    state.wordbD = state.wordbC ^ state.wordbD;
    state.wordbX = state.wordbD ^ state.wordbX;
    state.wordK = state.wordbX ^ state.wordK;
    state.wordK = state.wordK & ~state.wordbK;
    state.wordK = state.wordcc ^ state.wordK;
    state.wordbl = state.wordK ^ state.wordbl;
    // wordK is reset right after being consumed; K, bD, bf and the first step of J all equal aL &
    // ~bl, while cc, bX and bo combine aL and bl. aL ^ (aL & ~bl) equals aL & bl, which J then
    // masks by bi and bE.
    state.wordK = state.wordaL & ~state.wordbl;
    state.wordcc = state.wordaL ^ state.wordbl;
    state.wordbX = state.wordbl | state.wordaL;
    state.wordbD = state.wordaL & ~state.wordbl;
    state.wordbo = state.wordbl | state.wordaL;
    state.wordbf = state.wordaL & ~state.wordbl;
    state.wordJ = state.wordaL & ~state.wordbl;
    state.wordJ = state.wordaL ^ state.wordJ;
    state.wordJ = state.wordJ & state.wordbi;
    state.wordJ = state.wordbE & ~state.wordJ;

    state.wordaA = state.wordbC & ~state.wordaA;
    state.wordaA = state.wordB ^ state.wordaA;
    state.wordav = state.wordaA ^ state.wordav;
    state.wordav = state.wordav | state.wordM;
    state.wordav = state.wordca ^ state.wordav;
    // wordD is updated by XOR, and the following groups combine the new D with T, L, h and ab.
    state.wordD = state.wordav ^ state.wordD;
    state.wordav = state.wordat & ~state.wordD;
    state.wordav = state.wordL ^ state.wordav;
    state.wordav = state.wordT | state.wordav;
    // cq ^ (cq & ~D) reduces to cq & D, so wordca holds cq & D and wordaA takes it masked by ~T.
    state.wordca = state.wordcq & ~state.wordD;
    state.wordca = state.wordcq ^ state.wordca;
    state.wordaA = state.wordca & ~state.wordT;

    state.wordcA = state.wordcA & state.wordD;
    state.wordcA = state.wordaU ^ state.wordcA;
    state.wordcA = state.wordL & state.wordcA;

    state.wordB = state.wordD | state.wordat;
    state.wordB = state.wordh ^ state.wordB;

    state.wordB = state.wordT & ~state.wordB;
    state.wordbA = state.wordD & ~state.wordbA;
    state.wordbA = state.wordbH ^ state.wordbA;
    state.wordbH = state.wordaX & ~state.wordD;

    // L ^ (D | L) equals D & ~L: when L=1 the XOR gives 0, when L=0 it gives D.
    state.wordbV = state.wordD | state.wordL;
    state.wordbV = state.wordL ^ state.wordbV;
    state.wordaA = state.wordbV ^ state.wordaA;

    state.wordbS = state.wordbV ^ state.wordbS;
    state.wordbS = state.wordab & ~state.wordbS;
    state.wordbS = state.wordaA ^ state.wordbS;

    state.wordbV = state.wordbV & ~state.wordT;
    state.wordaA = state.wordD | state.wordh;
    state.wordbg = state.wordT & ~state.wordaA;
    state.wordbg = state.wordaX ^ state.wordbg;
    state.wordbg = state.wordab & state.wordbg;
    state.wordn = state.wordT & ~state.wordaA;
    state.wordn = state.wordbH ^ state.wordn;
    state.wordbg = state.wordn ^ state.wordbg;
    state.wordaA = state.wordT & ~state.wordaA;
    state.wordaA = state.wordL ^ state.wordaA;
    state.wordaA = state.wordab & ~state.wordaA;
    // wordaq still holds L & ~h from the h and L combinations when it is ORed with D here.
    state.wordaq = state.wordD | state.wordaq;
    state.wordaq = state.wordat ^ state.wordaq;
    state.wordbx = state.wordaq ^ state.wordbx;

    state.wordaA = state.wordbx ^ state.wordaA;

    // wordct still holds h ^ L, so wordbx becomes h ^ L ^ D.
    state.wordbx = state.wordct ^ state.wordD;
    state.wordbV = state.wordbx ^ state.wordbV;
    state.wordcC = state.wordcC & ~state.wordD;
    state.wordcC = state.wordaU ^ state.wordcC;
    state.wordcC = state.wordL & ~state.wordcC;

    state.wordaU = state.wordaQ & ~state.wordD;
    state.wordaU = state.wordcq ^ state.wordaU;
    state.wordaY = state.wordaU ^ state.wordaY;
    state.wordaY = state.wordab & state.wordaY;
    state.wordav = state.wordaU ^ state.wordav;

    state.wordaQ = state.wordaQ & ~state.wordD;
    state.wordaQ = state.wordT & ~state.wordaQ;
    state.wordaQ = state.wordbx ^ state.wordaQ;
    state.wordbh = state.wordD & state.wordbh;
    state.wordbh = state.wordar ^ state.wordbh;
    state.wordar = state.wordT | state.wordD;
    state.wordaY = state.wordar ^ state.wordaY;

    state.wordaf = state.wordD | state.wordaf;
    state.wordaf = state.wordaJ ^ state.wordaf;

    state.wordaf = state.wordL & state.wordaf;
    state.wordaf = state.wordbh ^ state.wordaf;
    state.wordaJ = state.wordD & state.wordaJ;
    state.wordaJ = state.wordau ^ state.wordaJ;
    state.wordaJ = state.wordL & ~state.wordaJ;
    state.wordaJ = state.wordbA ^ state.wordaJ;

    state.wordbA = state.wordcq & ~state.wordD;
    state.wordbA = state.wordct ^ state.wordbA;
    state.wordbA = state.wordbA & ~state.wordT;
    state.wordbA = state.wordca ^ state.wordbA;
    state.wordbA = state.wordab & ~state.wordbA;

    state.wordbR = state.wordD & state.wordbR;
    state.wordbR = state.wordbY ^ state.wordbR;
    state.wordcC = state.wordbR ^ state.wordcC;

    state.wordba = state.wordD & ~state.wordba;
    state.wordba = state.wordbJ ^ state.wordba;
    state.wordcA = state.wordba ^ state.wordcA;

    state.wordba = state.wordat & ~state.wordD;
    state.wordba = state.wordaX ^ state.wordba;
    state.wordba = state.wordba & ~state.wordT;
    state.wordba = state.wordbx ^ state.wordba;
    state.wordbA = state.wordba ^ state.wordbA;

    state.wordct = state.wordD | state.wordct;
    state.wordct = state.wordat ^ state.wordct;
    state.wordB = state.wordct ^ state.wordB;
    state.wordB = state.wordab & ~state.wordB;
    state.wordB = state.wordbV ^ state.wordB;

    // h ^ (h & ~D) reduces to h & D; wordbV then becomes D ^ ((h & D) & ~T) and is masked by ab
    // before the XOR with av.
    state.wordbV = state.wordh & ~state.wordD;
    state.wordbV = state.wordh ^ state.wordbV;
    state.wordbV = state.wordbV & ~state.wordT;
    state.wordbV = state.wordD ^ state.wordbV;
    state.wordbV = state.wordab & state.wordbV;
    state.wordbV = state.wordav ^ state.wordbV;

    state.wordcq = state.wordcq & ~state.wordD;
    state.wordcq = state.wordcq & state.wordT;
    state.wordcq = state.wordab & ~state.wordcq;
    state.wordcq = state.wordaQ ^ state.wordcq;

    // wordaQ becomes be & aP & ~bC, which is XORed into both wordcD and wordaw before their
    // results are combined into wordx.
    state.wordaQ = state.wordaP & ~state.wordbC;
    state.wordaQ = state.wordbe & state.wordaQ;
    state.wordcD = state.wordaQ ^ state.wordcD;
    state.wordcD = state.wordcF | state.wordcD;
    state.wordcD = state.wordaV ^ state.wordcD;
    state.wordcD = state.wordcD & ~state.wordbK;

    state.wordaw = state.wordaQ ^ state.wordaw;
    state.wordaw = state.wordcF | state.wordaw;
    state.wordaw = state.wordaH ^ state.wordaw;
    state.wordcD = state.wordaw ^ state.wordcD;

    state.wordx = state.wordcD ^ state.wordx;
    // wordaN is last written here, from the bY ^ f it was given earlier, not from the current
    // values of wordbY and wordf.
    state.wordaN = state.wordH & ~state.wordaN;
  }
}
