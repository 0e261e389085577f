#!/usr/bin/env bash
# Android "mini build" run by Maven in generate-sources (after dependency:copy-dependencies put
# the resolved AAR files into target/aar/main and target/aar/test).
#  1. unpack every AAR; classes.jar contents -> target/classes (main AARs) or target/test-classes (test AARs)
#  2. aapt: compile app res + all AAR res into one resource apk, generate R.java for the app
#     package and for every AAR package (--extra-packages) into target/generated-sources/r
#  3. write com/android/tools/test_config.properties for Robolectric into target/test-classes
# Needs: bash, JDK `jar`, Debian packages aapt + android-framework-res.
set -euo pipefail
BASEDIR=$1
TARGET=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=renvalia.mz.insatel

X=$TARGET/aar-unpacked
GEN=$TARGET/generated-sources/r
APK=$TARGET/app-resources.ap_
rm -rf "$X" "$GEN" "$APK"
mkdir -p "$X" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

res_args=()
pkgs=()
unpack_all() { # $1 = dir with *.aar, $2 = where classes go
  local aar name d
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    d=$X/$name
    mkdir -p "$d/cls"
    (cd "$d" && jar xf "$aar")
    if [ -f "$d/classes.jar" ]; then
      (cd "$d/cls" && jar xf ../classes.jar && rm -f META-INF/MANIFEST.MF)
    fi
    for lib in "$d"/libs/*.jar; do (cd "$d/cls" && jar xf "$lib" && rm -f META-INF/MANIFEST.MF); done
    cp -R "$d/cls/." "$2/"
    local pkg
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # AARs are built for aapt2; aapt (v1) rejects the short <id name="x"/> form
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$d/res")
    fi
  done
}
unpack_all "$TARGET/aar/main" "$TARGET/classes"
unpack_all "$TARGET/aar/test" "$TARGET/test-classes"

# AAR styleables may name android:* attrs newer than framework-res.apk (API 29), e.g. core 1.7's
# android:lStar (API 31). aapt fails on them, so drop them from <declare-styleable>; the library
# bytecode still reads R.styleable.<Styleable>_android_<attr>, aliased after aapt (see below).
fw_attrs=$(aapt dump resources "$FRAMEWORK_RES" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u)
missing=()
for a in $(grep -rhoE '<attr name="android:[A-Za-z_]+"' "$X"/*/res 2>/dev/null | sed 's/.*android://; s/"//' | sort -u); do
  if ! grep -qx "$a" <<<"$fw_attrs"; then missing+=("$a"); fi
done
for a in "${missing[@]}"; do
  echo "framework-res lacks android:$a - stripping it from AAR styleables"
  find "$X" -path '*/res/values*/*.xml' -exec sed -i -E "/<attr name=\"android:$a\"[[:space:]]*\/>/d" {} +
done

extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  -A "$BASEDIR/src/main/assets" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK"
set +x

# alias <Styleable>_android_<attr> to <Styleable>_<attr> (same-named app attr, e.g. lStar) so the
# AAR bytecode finds the field; fail loudly if there is no such twin.
for a in "${missing[@]}"; do
  for rj in $(find "$GEN" -name R.java); do
    if ! grep -qE "public static final int [A-Za-z_]+_$a *= *[0-9]+;" "$rj"; then
      echo "no twin for android:$a in $rj" >&2; exit 1
    fi
    sed -i -E "s/^([[:space:]]*)public static final int ([A-Za-z_]+)_$a *= *([0-9]+);/&\n\1public static final int \2_android_$a = \3;/" "$rj"
  done
done

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
