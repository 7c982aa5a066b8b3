// Stand-in for the Google Mobile Ads client API object (obfuscated name s5.ts2).
package s5;

public class ts2 {
}
