#!/bin/bash
# Android resources without Gradle, for Debian's aapt (1:10.0.0) and framework-res (API 29).
# Unpacks $BUILD_DIR (default target)/aar/*.aar, rewrites their res/ from aapt2-only syntax, links them with src/main/res into
# target/app-res.apk (for Robolectric) and R.java (app package; every AAR package gets an R extending it),
# and unzips the AARs' classes into target/classes (that is how they get on Maven's class paths).
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk API=29
T=${BUILD_DIR:-target}
GEN=$T/generated-sources/aapt MANIFEST=src/main/AndroidManifest.xml
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP=$(pkg $MANIFEST)
rm -rf $T/aars $GEN && mkdir -p $T/aars $GEN $T/classes
RES=() PKGS=()
for aar in $T/aar/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  PKGS+=("$(pkg "$d/AndroidManifest.xml")")
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then cp -r "$d/res" "$d/res-aapt1"; RES+=(-S "$d/res-aapt1"); fi
done
aapt dump resources $FW | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > $T/aars/android-attrs.txt
find $T/aars -path '*/res-aapt1/*' -type f > $T/aars/res-files.txt
perl - $T/aars/android-attrs.txt $API $T/aars/res-files.txt <<'PERL'
use strict; use warnings;
my ($attrs, $api, $list) = @ARGV;
sub slurp { open my $f, '<', $_[0] or die "$_[0]: $!"; local $/; <$f> }
my %fw = map { $_ => 1 } split /\n/, slurp($attrs);
my @files = split /\n/, slurp($list);
my %macro;
for (grep { m{/values[^/]*/[^/]+\.xml$} } @files) { my $t = slurp($_); $macro{$1} = $2 while $t =~ m{<macro name="([^"]+)">(.*?)</macro>}gs }
for my $f (@files) {
  if ($f =~ m{-v(\d+)/[^/]+$} && $1 > $api) { unlink $f or die; next }              # res-v31 etc.: newer than API 29
  next unless $f =~ /\.xml$/;
  my $t = slurp($f);
  $t =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs;                                    # <macro> (material)
  1 while $t =~ s{\@macro/([\w.]+)}{$macro{$1} // die "no macro $1"}ge;
  $t =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                     # <id> (activity, lifecycle, savedstate)
  $t =~ s{<dimen name="([^"]+)">([-\d.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g; # fraction dimen (material)
  $t =~ s{<attr format="[^"]*" name="(android:\w+)"}{<attr name="$1"}g;               # re-declared android attr (constraintlayout)
  $t =~ s{<attr name="android:(\w+)"\s*/>}{$fw{$1} ? $& : qq(<attr name="android_$1" format="float|integer|boolean|color|dimension|fraction|string|reference"/>)}ge; # android attr newer than API 29 (core's lStar): app attr, same R field name
  $t =~ s{\s*<item name="android:(\w+)">.*?</item>}{$fw{$1} ? $& : ''}gse;            # style items newer than API 29
  $t =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ''}ge;                              # XML attributes newer than API 29
  $t =~ s{="\@id/}{="\@+id/}g if $f !~ m{/values[^/]*/[^/]+$};                         # forward @id refs in layouts (material)
  open my $o, '>', $f or die; print $o $t; close $o;
}
PERL
aapt package -f --no-crunch --auto-add-overlay -m -J $GEN -M $MANIFEST -S src/main/res -A src/main/assets "${RES[@]}" -I $FW -F $T/app-res.apk
R=$GEN/${APP//.//}/R.java
sed -i 's/public static final class /public static class /' $R
TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' $R)
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p $GEN/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done; echo "}"; } > $GEN/${p//.//}/R.java
done
