#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin). It
#  1. gathers the sources the compilers see (build/gather_sources.py);
#  2. puts the classes of each AAR on the class path (target/classes, or target/test-classes for test AARs);
#  3. compiles the resources with Debian's aapt, ids pinned to AppResources (build/public_xml.py),
#     and compiles the R classes into target/classes;
#  4. tells Robolectric where the manifest and the compiled resources are.
set -euo pipefail
BASE=$(cd "${1:-$(dirname "$0")/..}" && pwd)
T=${2:-$BASE/target}
mkdir -p "$T"; T=$(cd "$T" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
cd "$BASE"
mkdir -p "$T/classes" "$T/test-classes"

# 1. sources
python3 build/gather_sources.py "$BASE" "$T/src-main" ${3:+"$3"}

# 2. AAR classes and resources (once per set of AARs)
aars_stamp=$( (ls -l "$T"/aar-main "$T"/aar-test 2>/dev/null; md5sum build/fix_res.py) | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/aars.stamp" 2>/dev/null)" != "$aars_stamp" ]; then
  rm -rf "$T/aars"; mkdir -p "$T/aars"
  for dir in aar-main aar-test; do
    out=$T/classes; [ "$dir" = aar-test ] && out=$T/test-classes
    for aar in "$T/$dir"/*.aar; do
      [ -e "$aar" ] || continue
      name=$(basename "$aar" .aar); x=$T/aars/$name
      mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
      done
      if [ "$dir" = aar-test ]; then rm -rf "$x/res"; fi
    done
  done
  python3 build/fix_res.py "$T"/aars/*/res
  echo "$aars_stamp" > "$T/aars.stamp"
fi

# 3. resources
res_stamp=$( (echo "$aars_stamp"; find src/main/res src/main/AndroidManifest.xml build/public_xml.py build/fix_res.py \
   src/main/java/com/calveza/wearsense/app/AppResources.java src/main/java/app/res -type f -exec md5sum {} + 2>/dev/null | sort) | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/res.stamp" 2>/dev/null)" != "$res_stamp" ] || [ ! -f "$T/resources.ap_" ]; then
  rm -rf "$T/res-app" "$T/generated-sources/aapt" "$T/r-symbols"
  mkdir -p "$T/res-app" "$T/generated-sources/aapt" "$T/r-symbols" "$T/fwstub/res/values"
  [ -d src/main/res ] && cp -r src/main/res/. "$T/res-app/"
  mkdir -p "$T/res-app/values"
  python3 build/fix_res.py "$T/res-app"
  # framework attributes newer than the API 29 framework that aapt reads
  cat > "$T/fwstub/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  cat > "$T/fwstub/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  aapt package -f -x -M "$T/fwstub/AndroidManifest.xml" -S "$T/fwstub/res" -I "$FW" -F "$T/fwstub/fwstub.apk" 2>&1 | grep -v 'entry count' || true
  RES_ARGS=(-S "$T/res-app")
  PKGS=com.brinobex.product
  for x in "$T"/aars/*/; do
    [ -d "$x/res" ] && RES_ARGS+=(-S "$x/res")
    if [ -f "$x/AndroidManifest.xml" ] && [ -d "$x/res" -o -f "$x/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && PKGS="$PKGS:$p"
    fi
  done
  ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
  run_aapt() {
    aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
      -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" \
      -I "$FW" -I "$T/fwstub/fwstub.apk" --extra-packages "$PKGS" "$@" 2>&1 \
      | grep -vE 'entry count inconsistent|skipping (values|color|drawable|layout|mipmap|anim|animator|xml)-v|^ResourceType W|warning: string .* has no default translation|^\s*$' || true
  }
  # first pass: which resources exist; then pin the ones AppResources names
  run_aapt -J "$T/r-symbols" --output-text-symbols "$T/r-symbols" -F "$T/resources-pass1.ap_" | grep -v "skipping" || true
    RES_JOINED=$(printf '%s:' "$T/res-app" "$T"/aars/*/res)
  python3 build/public_xml.py "$T/r-symbols/R.txt" "$T/res-app/values/public.xml" "$RES_JOINED" \
    src/main/java/com/calveza/wearsense/app/AppResources.java src/main/java/app/res/DrawableIds.java src/main/java/app/res/AnimatorIds.java
  run_aapt -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
  [ -f "$T/resources.ap_" ] || { echo "aapt failed"; exit 1; }
  rm -f "$T/resources-pass1.ap_"; find "$T/r-symbols" -name R.java -delete
  find "$T/generated-sources/aapt" -name R.java > "$T/r-sources.txt"
  javac -nowarn --release 17 -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
  echo "$res_stamp" > "$T/res.stamp"
fi

# 4. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_resources=$T/res-app
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.calveza.wearsense.app
PROPS
