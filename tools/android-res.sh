#!/usr/bin/env bash
# Android resource/AAR step for the Maven build (runs in generate-sources, from the project dir).
# Input : target/aar-files/*.aar (main AARs) and target/aar-files-test/*.aar (test AARs), copied by
#         maven-dependency-plugin; src/main/AndroidManifest.xml; src/main/res.
# Output: target/classes       <- classes.jar + libs/*.jar of every main AAR
#         target/test-classes  <- classes.jar of every test AAR (androidx.test:monitor ...)
#         target/generated-sources/r/**/R.java  for the app package and every library package
#         target/resources.ap_ resource apk linked by Debian's aapt v1 against API 29 framework-res
#         target/test-classes/com/android/tools/test_config.properties  (tells Robolectric about both)
set -euo pipefail
export LC_ALL=C
FW=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=$1   # the org.robolectric:android-all jar
T=${2:-target}; OUT=$T/classes; TOUT=$T/test-classes
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p $TOUT/com/android/tools
app_pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' src/main/AndroidManifest.xml)
cat > $TOUT/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath -m $T/resources.ap_)
android_custom_package=$app_pkg
PROPS

# up to date? (nothing newer than the last linked apk)
if [ -f $T/resources.ap_ ] && [ -z "$(find pom.xml tools/android-res.sh tools/sanitise-res.pl \
     src/main/AndroidManifest.xml src/main/res $T/aar-files $T/aar-files-test -newer $T/resources.ap_ -print -quit 2>/dev/null)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf $T/aars $T/aars-test $T/generated-sources/r $T/fw-ext
mkdir -p $OUT $TOUT $T/generated-sources/r

unpack() {  # $1 = dir of .aar files, $2 = where to unpack, $3 = where their classes go
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$2/$n"; unzip -qo "$f" -d "$2/$n"
    for j in "$2/$n"/classes.jar "$2/$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
}
unpack $T/aar-files $T/aars $OUT
unpack $T/aar-files-test $T/aars-test $TOUT

# rewrite aapt2-only syntax (<macro>, <id/>, fraction <dimen>, format on android: attrs, forward @id)
find $T/aars/*/res -name '*.xml' -print0 | xargs -0 perl tools/sanitise-res.pl

# aapt v1 links against API 29 framework-res. Framework resources newer than that which the AARs name
# (android:lStar, @android:color/system_*, ...) are declared, with their real ids taken from
# android.R.* in android-all, in a tiny extra "android" package passed as a second -I.
mkdir -p $T/fw-ext/res/values
echo '<manifest package="android"/>' > $T/fw-ext/AndroidManifest.xml
aapt dump resources $FW | perl -ne 'print "$1/$2\n" if /spec resource 0x\S+ android:(\w+)\/(\w+)/' | sort -u > $T/fw-ext/have.txt
find $T/aars/*/res -name '*.xml' -print0 | xargs -0 perl -ne '
  print "$1/$2\n" while /\@android:(\w+)\/(\w+)/g;  print "attr/$1\n" while /\?android:(?:attr\/)?(\w+)/g;
  print "attr/$1\n" while /\bandroid:(\w+)\s*=/g;    print "attr/$1\n" while /name="android:(\w+)"/g;' | sort -u > $T/fw-ext/used.txt
comm -13 $T/fw-ext/have.txt $T/fw-ext/used.txt > $T/fw-ext/missing.txt
{ echo '<resources>'
  for t in $(cut -d/ -f1 $T/fw-ext/missing.txt | sort -u); do
    javap -constants -cp "$ANDROID_ALL" "android.R\$$t" | perl -ne "print \"$t/\$1 \$2\n\" if /public static final int (\w+) = (-?\d+);/"
  done | sort -k1,1 | join - $T/fw-ext/missing.txt | perl -ne '
    ($k, $id) = split; ($t, $n) = split m{/}, $k;
    %def = (attr => qq{<attr name="$n"/>}, color => qq{<color name="$n">#0000</color>},
            dimen => qq{<dimen name="$n">0dp</dimen>}, string => qq{<string name="$n"/>});
    die "fw-ext: no template for $k\n" unless $def{$t};
    printf qq{  %s <public type="%s" name="%s" id="0x%08x"/>\n}, $def{$t}, $t, $n, $id;'
  echo '</resources>'; } > $T/fw-ext/res/values/public.xml
aapt package -f -x -M $T/fw-ext/AndroidManifest.xml -S $T/fw-ext/res -F $T/fw-ext/fw-ext.apk

# link: app res first (wins), then every AAR's res; R for the app and each library package
args=(); pkgs=()
for d in $T/aars/*; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
done
pkgs+=(com.dalterel.bralafen)   # one first-commit file imports the app's R under this package
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I $FW -I $T/fw-ext/fw-ext.apk \
  -S src/main/res "${args[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | { grep -v 'ResourceType W\|Package not found for resource #0101' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || exit 1

echo "android-res: $(ls $T/aars | wc -l) AARs, R for ${#pkgs[@]} library packages + $app_pkg"
